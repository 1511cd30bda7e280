package CysaRen;

import tv.twitch.broadcast.StatType;

class EnumSwitchMap {
    static final int[] statTypeMap = new int[StatType.values().length];
    static final int[] typeOrdinals = new int[Facing.values().length];

    static {
        typeOrdinals[Facing.NORTH.ordinal()] = 1;
        typeOrdinals[Facing.SOUTH.ordinal()] = 2;
        typeOrdinals[Facing.EAST.ordinal()] = 3;
        typeOrdinals[Facing.WEST.ordinal()] = 4;

        try {
            statTypeMap[StatType.TTV_ST_RTMPSTATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            statTypeMap[StatType.TTV_ST_RTMPDATASENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }
    }
}
