/*
 * Single-stacking item that saddles an unsaddled adult target of type Inventory, playing a sound
 * and using up one item; hitting an entity with it does the same.
 */
package CysaRen;

public class PlaySoundBehavior extends ItemType
{
    public PlaySoundBehavior()
    {
        maxStackSize = 1;
        setCategory(Category.MISC);
    }

    @Override
    public boolean interactWithEntity(ItemStack stack, Player player, LivingEntity target)
    {
        if(target instanceof Inventory)
        {
            Inventory mount = (Inventory)target;
            // Children count as handled but stay unsaddled, and the stack is not used.
            if(mount.isChild())
            {
                return true;
            }
            if(!mount.isSaddled())
            {
                mount.setSaddled(true);
                mount.world.playSound(mount, soundName, 0.5F, 1.0F);
                stack.count--;
            }
            // An already saddled target also counts as handled, with no sound and no item used.
            return true;
        }
        return false;
    }

    @Override
    public boolean onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        // interactWithEntity never reads the player, so null is passed; the hit is reported as
        // handled whatever the target.
        interactWithEntity(stack, null, target);
        return true;
    }

    private static final String soundName;

    static
    {
        // Decode the XOR-masked sound name.
        char ac[] = "".toCharArray();
        int i = 0;
        while (i < ac.length)
        {
            int k;
            // The XOR key repeats every five characters, picked by the index modulo 5.
            switch(i % 5)
            {
            case 0:
                k = 19;
                break;

            case 1:
                k = 103;
                break;

            case 2:
                k = 19;
                break;

            case 3:
                k = 111;
                break;

            default:
                k = 116;
                break;
            }
            ac[i] = (char)(ac[i] ^ k);
            i++;
        }
        soundName = (new String(ac)).intern();
    }
}
