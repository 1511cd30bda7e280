/*
 * Carries an int array as a packet body: readData and writeData exchange it as a varint count
 * followed by one varint per element, in matching order. getDebugName renders the same array as
 * text through two strings from the strings3 table, which the static initializer builds once when
 * the class loads. handle passes the packet to its handler as a PacketVisitor, whose visit method
 * receives it.
 */
package CysaRen;

import java.util.Arrays;

public class IntArrayTag extends Packet {
    /**
     * Null after the no-argument constructor until readData runs; the varargs constructor keeps
     * the caller's array itself, and getData hands out that same array.
     */
    private int[] data;

    public IntArrayTag() {
    }

    public IntArrayTag(int... data) {
        this.data = data;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        int guard = Config.loopGuard;
        int length = buffer.readVarInt();
        // Starting at no more than 64 slots keeps a large declared count from allocating
        // everything up front; a negative count throws NegativeArraySizeException here.
        int[] values = new int[Math.min(length, 64)];
        int index = 0;

        while(index < length) {
            if(index == values.length) {
                // Doubles capacity but never past length, so a count of 200 grows 64, 128, 200.
                values = Arrays.copyOf(values, (int)Math.min((long)length, values.length * 2L));
            }

            values[index] = buffer.readVarInt();
            ++index;
            if(guard != 0) {
                break;
            }
        }

        // Keeps the array when it already has exactly length slots, otherwise copies it to that
        // size.
        this.data = values.length == length ? values : Arrays.copyOf(values, length);
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        int guard = Config.loopGuard;
        // The count goes first so readData can size its array before the elements arrive.
        buffer.writeVarInt(this.data.length);
        int index = 0;

        while(index < this.data.length) {
            buffer.writeVarInt(this.data[index]);
            ++index;
            if(guard != 0) {
                break;
            }
        }

    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getDebugName() {
        int guard = Config.loopGuard;
        StringBuilder builder = new StringBuilder();
        int index = 0;

        while(index < this.data.length) {
            try {
                if(index > 0) {
                    // strings3[0] is placed between elements, never before the first.
                    builder.append(strings3[0]);
                }
            } catch (FormattedArgumentException e) {
                throw e;
            }

            builder.append(this.data[index]);
            ++index;
            if(guard != 0) {
                break;
            }
        }

        // strings3[1] is the format, given the element count and the joined text in that order.
        return String.format(strings3[1], Integer.valueOf(this.data.length), builder);
    }

    public int[] getData() {
        return this.data;
    }

    @Override
    public void handle(WorldEventListener handler) {
        // A handler that is not a PacketVisitor makes this cast throw ClassCastException.
        this.accept((PacketVisitor) handler);
    }

    private static final String[] strings3;

    static {
        // Fills both slots in two passes: step starts at -1 so the first pass takes the default
        // branch, stores slot 0 and switches to slot 1 with step 0; the second pass stores slot 1
        // and only then publishes the array as strings3.
        String[] decoded = new String[2];
        String[] target = decoded;
        int slot = 0;
        String encoded = "";
        int step = -1;

        outer:
        while(true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int index = 0;
            int limit = chars.length;
            boolean skipDecode;
            if(chars.length == 1) {
                skipDecode = false;
            } else {
                skipDecode = true;
            }

            while(true) {
                while(!skipDecode) {
                    char[] buffer = chars;
                    int position = index;

                    while(true) {
                        char original = buffer[position];
                        byte key;
                        // Each character is XOR-ed with one of five key bytes chosen by its index
                        // modulo 5.
                        switch(index % 5) {
                            case 0:
                                key = 80;
                                break;
                            case 1:
                                key = 43;
                                break;
                            case 2:
                                key = 29;
                                break;
                            case 3:
                                key = 81;
                                break;
                            default:
                                key = 4;
                        }

                        buffer[position] = (char)(original ^ key);
                        ++index;
                        if(limit != 0) {
                            break;
                        }

                        buffer = chars;
                        position = limit;
                    }

                    skipDecode = true;
                }

                if(limit <= index) {
                    String value = (new String(chars)).intern();
                    int remaining = limit;
                    switch(currentStep) {
                        case 0:
                            target[slot] = value;
                            strings3 = decoded;
                            break outer;
                        default:
                            target[slot] = value;
                            target = decoded;
                            slot = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }

                skipDecode = false;
            }
        }
    }
}
