package CysaRen;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Math functions of the game: trigonometry in float, flooring, clamping, random ranges and lenient parsing.
 */
public class MathHelper {
    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int floorFloat(float value) {
        return floor(value);
    }

    public static int floorDouble(double value) {
        return floor(value);
    }

    public static long floorToLong(double value) {
        long l = (long) value;
        return value < l ? l - 1L : l;
    }

    public static int toInt(double value) {
        return floor(value);
    }

    public static int ceil(double value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int ceiling(float value) {
        return ceil(value);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static float rotate(float value, float min, float max) {
        return clamp(value, min, max);
    }

    /** Brings an angle in degrees into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        degrees %= 360.0F;
        if (degrees >= 180.0F) {
            degrees -= 360.0F;
        }
        if (degrees < -180.0F) {
            degrees += 360.0F;
        }
        return degrees;
    }

    /** Brings an angle in whole degrees into [-180, 180). */
    public static int wrapDegrees(int degrees) {
        degrees %= 360;
        if (degrees >= 180) {
            degrees -= 360;
        }
        if (degrees < -180) {
            degrees += 360;
        }
        return degrees;
    }

    /** A random int from min to max, both included; min when the range is empty. */
    public static int randomBetween(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static int randomInt(Random random, int min, int max) {
        return randomBetween(random, min, max);
    }

    public static int randomRange(Random random, int min, int max) {
        return randomBetween(random, min, max);
    }

    public static int nextInt(Random random, int min, int max) {
        return randomBetween(random, min, max);
    }

    public static double randomInRange(Random random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    public static double average(long[] values) {
        long sum = 0L;
        for (long value : values) {
            sum += value;
        }
        return (double) sum / (double) values.length;
    }

    public static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int parseInt(String text, int fallback, int min) {
        return Math.max(min, parseInt(text, fallback));
    }

    public static double parseDoubleOrDefault(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }

    /** The smallest power of two not below the value. */
    public static int nextPowerOfTwo(int value) {
        int n = value - 1;
        n |= n >> 1;
        n |= n >> 2;
        n |= n >> 4;
        n |= n >> 8;
        n |= n >> 16;
        return n + 1;
    }

    /** The value rounded up to a whole multiple of 2 to the power of the level. */
    public static int scaleInt(int value, int level) {
        int unit = 1 << level;
        return (value + unit - 1) >> level << level;
    }

    /** log2 of the value rounded up. */
    public static int log2Ceil(int value) {
        return 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}
