package CysaRen;

import tv.twitch.broadcast.StatType;

class EnumSwitchMap {
    static final int[] statTypeMap = new int[StatType.values().length];

    static {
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
