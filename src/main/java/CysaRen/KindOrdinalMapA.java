/*
 * Maps each Facing ordinal to a switch index: SOUTH 1, NORTH 2, EAST 3, WEST 4; other facings stay
 * 0, and a constant absent at run time is skipped.
 */
package CysaRen;

class KindOrdinalMapA { static final int[] ordinalMap; static { ordinalMap = new int[Facing.values().length]; try { ordinalMap[
        Facing.SOUTH.ordinal()] = 1; } catch (NoSuchFieldError ignored) {} try {
        ordinalMap[Facing.NORTH.ordinal()] = 2; } catch (NoSuchFieldError ignored) {} try {
        ordinalMap[Facing.EAST.ordinal()] = 3; } catch (NoSuchFieldError ignored) {} try {
        ordinalMap[Facing.WEST.ordinal()] = 4; } catch (NoSuchFieldError ignored) {} }

}
