package CysaRen;

import java.util.Locale;

/**
 * The sound categories the options keep a volume for and the sound lists file their sounds under; Tier is the
 * master volume the others play under. The name (the constant's, in lower case) is the category's key in the
 * options file and in the sound lists; the id numbers the category's slider.
 */
public enum SoundCategory {
    Tier,
    KEY_A,
    KEY_B,
    KEY_C,
    KEY_D,
    KEY_E;

    public String getName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    public int getId() {
        return this.ordinal();
    }

    public static SoundCategory forName(String name) {
        for (SoundCategory category : values()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
