/*
 * Holds a long in ByteBudget and ignores every consume call.
 */
package CysaRen;

final class LongSetting extends ByteBudget {

    LongSetting(final long value) {
        super(value);
    }

    @Override
    public void consume(final long value) {
    }

}
