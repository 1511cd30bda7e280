/*
 * Item that, on use against a block, spawns a HomingMissile on the server at the exact hit point.
 * It consumes one from the stack unless the player is in creative mode. Its tooltip reads a nested
 * compound from the stack's tag, adds a translated label with a stored string when that key is
 * present, and appends lines that InfoCollector gathers for each compound in a tag list.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class ThrowableItem extends ItemType {
    @Override
    public boolean spawnProjectile(ItemStack stack, Player user, World level, BlockPos pos, Facing side, float hitX, float hitY, float hitZ) {
        // Only the server spawns the entity and changes the stack. The client returns false
        // without side effects.
        if (!level.isClientSide) {
            // The spawn point is the block corner plus the hit offsets within the block.
            HomingMissile thrown = new HomingMissile(level, pos.getX() + hitX, pos.getY() + hitY, pos.getZ() + hitZ, stack);
            level.spawnEntity(thrown);
            if (!user.abilities.creativeMode) {
                // Creative players keep their stack; everyone else loses one item per throw.
                --stack.stackSize;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void addInformation(ItemStack stack, Player user, List lines, boolean advanced) {
        int guard = ControlFlags.loopMode;
        if (stack.hasTagCompound()) {
            // Slot 1 names the nested compound; the value read is checked for null on the next
            // line.
            NbtCompound compound = stack.getTagCompound().getCompoundTag(stringTable[1]);
            if (compound != null) {
                // Slot 0 is both the key tested here and the key whose string follows the
                // translated label from slot 2.
                if (compound.hasKey(stringTable[0], 99)) {
                    lines.add(I18n.translate(stringTable[2]) + " " + compound.getString(stringTable[0]));
                }

                // Slot 4 names the list; each element is read as a compound.
                ListTag list = compound.getTagList(stringTable[4], 10);
                if (list != null && list.tagCount() > 0) {
                    for (int i = 0; i < list.tagCount(); ++i) {
                        NbtCompound nbtcompound = list.getCompoundTagAt(i);
                        // Each list element gets its own buffer, so only non-empty results are
                        // merged into the tooltip.
                        List lines2 = Lists.newArrayList();
                        InfoCollector.collect(nbtcompound, lines2);
                        if (lines2.size() > 0) {
                            // Starts at 1, so the first collected line stays as is and every later
                            // line gets the slot 3 prefix. With three lines, the second and third
                            // are prefixed.
                            for (int j = 1; j < lines2.size(); ++j) {
                                lines2.set(j, stringTable[3] + (String) lines2.get(j));
                                if (guard != 0) {
                                    break;
                                }
                            }

                            lines.addAll(lines2);
                        }
                        if (guard != 0) {
                            break;
                        }
                    }
                }

            }
        }
    }
    private static final String[] stringTable;

    // Decodes the string table when the class is loaded.
    static {
        // Five entries filled in a chain. Case -1 stores slot 0 and each case n from 0 to 2 stores
        // slot n + 1 and queues case n + 1. Case 3 stores slot 4 and publishes the table.
        String[] table = new String[5];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        int nextCase = -1;
        decode: while (true) {
            int caseIndex = nextCase;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            // State 0 XORs one character with the key for its position modulo 5. State 1 interns
            // the finished text and hands it to the slot-filling switch.
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int index = pos;
                    while (true) {
                        char ch = work[index];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 124;
                                break;
                            case 1:
                                key = 18;
                                break;
                            case 2:
                                key = 10;
                                break;
                            case 3:
                                key = 119;
                                break;
                            default:
                                key = 10;
                                break;
                        }
                        work[index] = (char) (ch ^ key);
                        pos++;
                        if ((limit = limit) != 0) {
                            break;
                        }
                        work = buffer;
                        index = limit;
                    }
                    state = 1;
                    continue;
                }
                if ((limit = limit) <= pos) {
                    String decoded = new String(buffer).intern();
                    int end = limit;
                    switch (caseIndex) {
                        case 0:
                            target[slot] = decoded;
                            target = table;
                            slot = 2;
                            encoded = "";
                            nextCase = 1;
                            continue decode;
                        case 1:
                            target[slot] = decoded;
                            target = table;
                            slot = 3;
                            encoded = "";
                            nextCase = 2;
                            continue decode;
                        case 2:
                            target[slot] = decoded;
                            target = table;
                            slot = 4;
                            encoded = "";
                            nextCase = 3;
                            continue decode;
                        case 3:
                            target[slot] = decoded;
                            stringTable = table;
                            break decode;
                        default:
                            target[slot] = decoded;
                            target = table;
                            slot = 1;
                            encoded = "";
                            nextCase = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }
}
