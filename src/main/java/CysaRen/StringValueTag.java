package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringValueTag
extends Tag {
    private String value;
    private static final String nullMessage;

    public StringValueTag() {
        this.value = "";
    }

    public StringValueTag(String string) {
        this.value = string;
        if (string == null) {
            throw new IllegalArgumentException(nullMessage);
        }
    }

    @Override
    void write(DataOutput dataOutput) throws IOException {
        dataOutput.writeUTF(this.value);
    }

    @Override
    void read(DataInput dataInput, int n, ByteBudget byteBudget) throws IOException {
        this.value = dataInput.readUTF();
        byteBudget.consume(16 * this.value.length());
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    public String toString() {
        return "" + this.value + "";
    }

    @Override
    public Tag copy() {
        return new StringValueTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (super.equals(object)) {
            StringValueTag stringTag = (StringValueTag)object;
            try {
                return this.value == null && stringTag.value == null || this.value != null && this.value.equals(stringTag.value);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                throw illegalArgumentException;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value.hashCode();
    }

    @Override
    public String describe() {
        return this.value;
    }

    // Decodes the XOR-masked message string.
    static {
        char[] cArray = "".toCharArray();
        int n4 = cArray.length;
        int n5 = 0;
        int n6 = n4;
        char[] cArray2 = cArray;
        int n7;
        if (n4 == 1) {
            n7 = 0;
        } else {
            n7 = 1;
        }
        while (true) {
            if (n7 == 0) {
                char[] cArray3 = cArray2;
                int n8 = n5;
                while (true) {
                    char c = cArray3[n8];
                    int n2;
                    switch (n5 % 5) {
                        case 0: {
                            n2 = 63;
                            break;
                        }
                        case 1: {
                            n2 = 82;
                            break;
                        }
                        case 2: {
                            n2 = 38;
                            break;
                        }
                        case 3: {
                            n2 = 31;
                            break;
                        }
                        default: {
                            n2 = 82;
                        }
                    }
                    cArray3[n8] = (char)(c ^ n2);
                    n5 = n5 + 1;
                    if (n6 != 0) {
                        break;
                    }
                    cArray3 = cArray2;
                    n8 = n6;
                }
                n7 = 1;
                continue;
            }
            if (n6 <= n5) {
                nullMessage = new String(cArray2).intern();
                break;
            }
            n7 = 0;
        }
    }
}
