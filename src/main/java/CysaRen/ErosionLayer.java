/*
 * Erodes the borders between zero and nonzero cells in a grid of ints taken from a parent layer.
 * Each cell looks at its centre and four diagonal neighbours in a padded parent window. A zero
 * cell next to nonzero diagonals may take one of their values, and a nonzero cell next to a zero
 * diagonal may become zero; in both cases a value of 4 is kept.
 */
package CysaRen;

public class ErosionLayer extends GenLayer {
    
    public ErosionLayer(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }
    
    @Override
    public int[] getInts(int x, int y, int width, int height) {
        // The parent area is padded by one cell on each side so every cell has diagonal neighbours
        int[] input = parent.getInts(x+-1, y+-1, width+2, height+2);
        int[] mask = IntArrayPool.allocate(width*height);
        for(int row = 0; row < height; row++) {
            for(int col = 0; col < width; col++) {
                // Padded rows are width+2 long. With width 3, cell (0,0) finds its centre at 1+1*5
                // = 6 and its diagonals at 0, 2, 10 and 12.
                int nw = input[col+0 + (row+0)*(width+2)];
                int ne = input[col+2 + (row+0)*(width+2)];
                int sw = input[col+0 + (row+2)*(width+2)];
                int se = input[col+2 + (row+2)*(width+2)];
                int center = input[col+1 + (row+1)*(width+2)];
                // Draws are seeded from absolute coordinates, not from positions relative to the
                // window.
                initChunkSeed((long) (col + x), (long) (row + y));
                
                if (center == 0 && (nw != 0 || ne != 0 || sw != 0 || se != 0)) {
                    int value = 1;
                    int n = 1;
                    // Each nonzero diagonal, taken in order, replaces the choice when nextInt(n)
                    // returns 0, with n rising by one each time.
                    if (nw != 0 && nextInt(n++) == 0) value = nw;
                    if (ne != 0 && nextInt(n++) == 0) value = ne;
                    if (sw != 0 && nextInt(n++) == 0) value = sw;
                    if (se != 0 && nextInt(n++) == 0) value = se;

                    if (nextInt(3) == 0) mask[col + row*width] = value;
                    else if (value == 4) mask[col + row*width] = 4;
                    else mask[col + row*width] = 0;
                }
                else if (center > 0 && (nw == 0 || ne == 0 || sw == 0 || se == 0)) {
                    if (nextInt(5) == 0) {
                        if (center == 4) mask[col + row*width] = 4;
                        else mask[col + row*width] = 0;
                    }
                    else mask[col + row*width] = center;
                }
                else mask[col + row*width] = center;
            }
        }
        return mask;
    }
}
