/*
 * Sets kind to the registry id of one of four potions, chosen at random.
 */
package CysaRen;

import game.Potion;

import java.util.Random;

public class RandomKindChooser
        implements Tagged
{
    public int kind;

    public void randomize(Random rand)
    {
        // j is 0 to 4; both 0 and 1 give SPEED_UP, so it comes up 2 times in 5 and each of the
        // others 1 time in 5.
        int j = rand.nextInt(5);

        if (j <= 1)
        {
            kind = Potion.SPEED_UP.registryId;
        }
        else if (j <= 2)
        {
            kind = Potion.Forest.registryId;
        }
        else if (j <= 3)
        {
            kind = Potion.HEAL.registryId;
        }
        else if (j <= 4)
        {
            kind = Potion.REGENERATE.registryId;
        }
    }
}
