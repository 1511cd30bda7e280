package CysaRen;

class BlockFaceOrdinalMap {
    static final int[] ordinalMap = new int[BlockFace.values().length];

    static {
        try {
            ordinalMap[BlockFace.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[BlockFace.UP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[BlockFace.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[BlockFace.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[BlockFace.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[BlockFace.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
