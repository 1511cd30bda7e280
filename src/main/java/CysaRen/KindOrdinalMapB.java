/*
 * Maps each Facing ordinal to a fixed index from 1 to 6, in the order DOWN, UP, NORTH, SOUTH,
 * WEST, EAST.
 */
package CysaRen;

/**
 * Sized from Facing.values(), so every ordinal has a slot; a named constant missing at run time
 * leaves its slot 0.
 */
class KindOrdinalMapB { static final int[] ordinals; static { ordinals = new int[Facing.values().length]; try { ordinals[Facing.DOWN
        .ordinal()] = 1; } catch (NoSuchFieldError ignored) {} try {
        ordinals[Facing.UP.ordinal()] = 2; } catch (NoSuchFieldError ignored) {} try {
        ordinals[Facing.NORTH.ordinal()] = 3; } catch (NoSuchFieldError ignored) {} try {
        ordinals[Facing.SOUTH.ordinal()] = 4; } catch (NoSuchFieldError ignored) {} try {
        ordinals[Facing.WEST.ordinal()] = 5; } catch (NoSuchFieldError ignored) {} try {
        ordinals[Facing.EAST.ordinal()] = 6; } catch (NoSuchFieldError ignored) {} }

}
