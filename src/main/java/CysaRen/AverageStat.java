/*
 * Sums health plus absorption over the given players, divides by the list size and converts the
 * result with MathHelper.toInt; the stat is read-only and defaults to NameParser.HEARTS.
 */
package CysaRen;

import java.util.List;

public class AverageStat extends RegisteredTag {

    public AverageStat(String name) {
        super(name);
    }

    @Override
    public int calculateScore(List list) {
        int flag = Config.controlFlag;
        float average = 0.0F;

        for (Player player : (List<Player>) list) {
            average += player.getHealth() + player.getAbsorption();
            if (flag != 0) {
                break;
            }
        }

        // An empty list skips the division, so no divide by zero occurs and the sum stays 0.0F.
        if (list.size() > 0) {
            average /= (float) list.size();
        }

        return MathHelper.toInt(average);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public NameParser getDefaultStatus() {
        return NameParser.HEARTS;
    }
}
