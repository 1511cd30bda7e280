package CysaRen;

import com.google.common.base.Function;

class IndexedStringFunction
implements Function {
    final String[] values;

    IndexedStringFunction(String[] stringArray) {
        this.values = stringArray;
    }

    public String lookup(ItemStack itemStack) {
        int n = itemStack.getMetadata();
        try {
            if (n < 0) {
                return this.values[n = 0];
            }
        } catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        if (n >= this.values.length) {
            n = 0;
        }
        return this.values[n];
    }

    @Override
    public Object apply(Object object) {
        return this.lookup((ItemStack) object);
    }
}
