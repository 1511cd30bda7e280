package CysaRen;

public class RandomMaskLayer extends GenLayer {
    public RandomMaskLayer(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] input = this.parent.getInts(x, z, width, height);
        int[] output = IntArrayPool.allocate(width * height);

        for(int row = 0; row < height; ++row) {
            for(int col = 0; col < width; ++col) {
                this.initChunkSeed((long)(col + x), (long)(row + z));
                output[col + row * width] = input[col + row * width] > 0?this.nextInt(299999) + 2:0;
                if(Config.configFlag != 0) {
                    break;
                }
            }

            if(Config.configFlag != 0) {
                break;
            }
        }

        return output;
    }
}
