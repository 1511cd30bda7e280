package CysaRen;

/**
 * Formats an integer as one tenth of its value, so 25 gives 2.5.
 */
final class TenthsFormatter implements IndexedNameProvider {
    @Override
    public String getName(int value) {
        return GameClient.formatter.format((double) value * 0.1D);
    }
}
