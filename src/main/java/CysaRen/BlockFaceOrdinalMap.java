package CysaRen;

class BlockFaceOrdinalMap {
    static final int[] ordinalMap = new int[Facing.values().length];

    static {
        try {
            ordinalMap[Facing.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[Facing.UP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[Facing.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[Facing.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[Facing.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            ordinalMap[Facing.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
