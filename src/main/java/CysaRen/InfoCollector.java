package CysaRen;

import java.util.List;

/**
 * The tooltip lines of one firework burst, read under the keys the burst starter ({@link ParticleTask}) reads:
 * a title line, then its colours, its fade colours and whether it trails.
 */
final class InfoCollector {
    private InfoCollector() {
    }

    static void collect(NbtCompound burst, List lines) {
        lines.add(I18n.translate("burst"));
        int[] colours = burst.getIntArray("colours");
        if (colours.length > 0) {
            lines.add(I18n.translate("burst.colours") + " " + describe(colours));
        }
        int[] fadeColours = burst.getIntArray("fadeColours");
        if (fadeColours.length > 0) {
            lines.add(I18n.translate("burst.fade") + " " + describe(fadeColours));
        }
        if (burst.getBoolean("trail")) {
            lines.add(I18n.translate("burst.trail"));
        }
    }

    /** The colours as #rrggbb, comma-separated. */
    private static String describe(int[] colours) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < colours.length; ++i) {
            text.append(i > 0 ? ", " : "").append(String.format("#%06x", colours[i] & 0xFFFFFF));
        }
        return text.toString();
    }
}
