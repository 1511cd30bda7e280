package CysaRen;

public class PlaySoundBehavior extends ItemType
{
    public PlaySoundBehavior()
    {
        maxStackSize = 1;
        setCategory(Category.MISC);
    }

    @Override
    public boolean playSound(ItemStack armorSlot, Player mask, LivingEntity layerRenderer)
    {
        if(layerRenderer instanceof Inventory)
        {
            Inventory model1 = (Inventory)layerRenderer;
            if(model1.isChild())
            {
                return true;
            }
            if(!model1.isSaddled())
            {
                model1.setSaddled(true);
                model1.world.playSound(model1, soundName, 0.5F, 1.0F);
                armorSlot.count--;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean playSoundDefault(ItemStack armorSlot, LivingEntity layerRenderer, LivingEntity spawnChance)
    {
        playSound(armorSlot, null, layerRenderer);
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
