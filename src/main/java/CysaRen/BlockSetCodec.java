package CysaRen;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Packs a set of relative flags into one byte, one bit per flag in declaration order, and unpacks it again.
 */
public class BlockSetCodec {
    public static Set fromMask(int mask) {
        Set flags = EnumSet.noneOf(RelativeFlag.class);
        RelativeFlag[] all = RelativeFlag.values();
        for (int index = 0; index < all.length; ++index) {
            if ((mask & 1 << all[index].ordinal()) != 0) {
                flags.add(all[index]);
            }
        }
        return flags;
    }

    public static int toMask(Set flags) {
        int mask = 0;
        Iterator iterator = flags.iterator();
        while (iterator.hasNext()) {
            mask |= 1 << ((RelativeFlag)iterator.next()).ordinal();
        }
        return mask;
    }
}
