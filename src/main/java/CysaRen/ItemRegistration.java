package CysaRen;

import java.lang.reflect.Constructor;
import java.util.Iterator;

/** Registers every item of the game once: the item of each block, then the items of their own. */
final class ItemRegistration
{
    private static boolean done;

    private ItemRegistration()
    {
    }

    static void registerAll()
    {
        if (done)
        {
            return;
        }
        done = true;
        BlockRegistration.registerAll();
        Iterator blocks = BlockState.REGISTRY.iterator();
        while (blocks.hasNext())
        {
            BlockState block = (BlockState) blocks.next();
            if (!(block instanceof AmbientParticleBlock))
            {
                ItemType.registerItemBlock(block, blockItem(block));
            }
        }
        ItemType.registerItem(256, "bread", new TimedEffect(4, false).setName("bread"));
        ItemType.registerItem(257, "coal", new ItemType().setName("coal"));
        ItemType.registerItem(258, "diamond", new ItemType().setName("diamond"));
        ItemType.registerItem(259, "dye", make("ActionCheck").setName("dye"));
        ItemType.registerItem(261, "goldingot", new ItemType().setName("goldingot"));
        ItemType.registerItem(262, "ironhorsearmor", new ItemType().setName("ironhorsearmor"));
        ItemType.registerItem(263, "ironingot", new ItemType().setName("ironingot"));
        ItemType.registerItem(264, "ironpickaxe", new ItemType().setName("ironpickaxe"));
        ItemType.registerItem(265, "melonseeds", new ItemType().setName("melonseeds"));
        ItemType.registerItem(266, "pumpkinseeds", new ItemType().setName("pumpkinseeds"));
        ItemType.registerItem(267, "redstone", new PassableTileRule().setName("redstone"));
        ItemType.registerItem(268, "saddle", make("PlaySoundBehavior").setName("saddle"));
        ItemType.registerItem(269, "arrow", new ItemType().setName("arrow"));
        ItemType.registerItem(270, "bone", new ItemType().setName("bone"));
        ItemType.registerItem(271, "bonemeal", new ItemType().setName("bonemeal"));
        ItemType.registerItem(272, "bow", make("EdibleItem").setName("bow"));
        ItemType.registerItem(273, "carrot", new ActionRule(4, 0.6F, block("carrots"), block("farmland")).setName("carrot"));
        ItemType.registerItem(274, "decorative", new ItemType().setName("decorative"));
        ItemType.registerItem(275, "defaulttype", new ItemType().setName("defaulttype"));
        ItemType.registerItem(276, "dropped", new ItemType().setName("dropped"));
        ItemType.registerItem(277, "diamondhorsearmor", new ItemType().setName("diamondhorsearmor"));
        ItemType.registerItem(278, "emerald", new ItemType().setName("emerald"));
        ItemType.registerItem(279, "enchantedbook", new ItemNbtHelper().setName("enchantedbook"));
        ItemType.registerItem(280, "entry", new ItemType().setName("entry"));
        ItemType.registerItem(281, "fishingrod", make("ReactiveBlock").setName("fishingrod"));
        ItemType.registerItem(282, "flint", new ItemType().setName("flint"));
        ItemType.registerItem(283, "flintandsteel", make("IgniteProjectileEntity").setName("flintandsteel"));
        ItemType.registerItem(284, "goldenhorsearmor", new ItemType().setName("goldenhorsearmor"));
        ItemType.registerItem(285, "hashsymbol", new ItemType().setName("hashsymbol"));
        ItemType.registerItem(286, "inksac", new ItemType().setName("inksac"));
        ItemType.registerItem(287, "itema", new ItemType().setName("itema"));
        ItemType.registerItem(288, "itemb", new ItemType().setName("itemb"));
        ItemType.registerItem(289, "itemc", new ItemType().setName("itemc"));
        ItemType.registerItem(290, "itemd", new ItemType().setName("itemd"));
        ItemType.registerItem(291, "itemdrop", new ItemType().setName("itemdrop"));
        ItemType.registerItem(292, "iteme", new ItemType().setName("iteme"));
        ItemType.registerItem(293, "itemf", new ItemType().setName("itemf"));
        ItemType.registerItem(294, "itemg", new ItemType().setName("itemg"));
        ItemType.registerItem(295, "itemresult", make("ParticleBurstBehavior", block("air")).setName("itemresult"));
        ItemType.registerItem(296, "itemthree", make("ParticleBurstBehavior", block("flowinglava")).setName("itemthree"));
        ItemType.registerItem(297, "itemtwo", make("ParticleBurstBehavior", block("flowingwater")).setName("itemtwo"));
        ItemType.registerItem(298, "lapislazuli", new ItemType().setName("lapislazuli"));
        ItemType.registerItem(299, "loot", new ItemType().setName("loot"));
        ItemType.registerItem(300, "magmacream", new ItemType().setName("magmacream"));
        ItemType.registerItem(301, "maindrop", new ItemType().setName("maindrop"));
        ItemType.registerItem(302, "map", new MapItem().setName("map"));
        ItemType.registerItem(303, "netherquartz", new ItemType().setName("netherquartz"));
        ItemType.registerItem(304, "oredust", new ItemType().setName("oredust"));
        ItemType.registerItem(305, "playerhead", new ItemType().setName("playerhead"));
        ItemType.registerItem(306, "potato", new ActionRule(2, 0.6F, block("potatoes"), block("farmland")).setName("potato"));
        ItemType.registerItem(307, "randomgroup", new ItemType().setName("randomgroup"));
        ItemType.registerItem(308, "remaining", new ItemType().setName("remaining"));
        ItemType.registerItem(309, "result", new ItemType().setName("result"));
        ItemType.registerItem(310, "rottenflesh", new TimedEffect(2, true).setName("rottenflesh"));
        ItemType.registerItem(311, "secondarydrop", new ItemType().setName("secondarydrop"));
        ItemType.registerItem(312, "seekerdrop", new ItemType().setName("seekerdrop"));
        ItemType.registerItem(313, "skull", new ItemType().setName("skull"));
        ItemType.registerItem(314, "slot02", new ItemType().setName("slot02"));
        ItemType.registerItem(315, "slot04", new ItemType().setName("slot04"));
        ItemType.registerItem(316, "slot10", new ItemType().setName("slot10"));
        ItemType.registerItem(317, "slot11", new ItemType().setName("slot11"));
        ItemType.registerItem(318, "slot12", new ItemType().setName("slot12"));
        ItemType.registerItem(319, "slot13", new ItemType().setName("slot13"));
        ItemType.registerItem(320, "slot14", new ItemType().setName("slot14"));
        ItemType.registerItem(321, "slot20", new ItemType().setName("slot20"));
        ItemType.registerItem(322, "slot21", new ItemType().setName("slot21"));
        ItemType.registerItem(323, "slot22", new ItemType().setName("slot22"));
        ItemType.registerItem(324, "slot23", new ItemType().setName("slot23"));
        ItemType.registerItem(325, "slot24", new ItemType().setName("slot24"));
        ItemType.registerItem(326, "slot30", new ItemType().setName("slot30"));
        ItemType.registerItem(327, "slot31", new ItemType().setName("slot31"));
        ItemType.registerItem(328, "slot32", new ItemType().setName("slot32"));
        ItemType.registerItem(329, "slot33", new ItemType().setName("slot33"));
        ItemType.registerItem(330, "slot34", new ItemType().setName("slot34"));
        ItemType.registerItem(331, "slot40", new ItemType().setName("slot40"));
        ItemType.registerItem(332, "slot41", new ItemType().setName("slot41"));
        ItemType.registerItem(333, "slot42", new ItemType().setName("slot42"));
        ItemType.registerItem(334, "slot43", new ItemType().setName("slot43"));
        ItemType.registerItem(335, "slot44", new ItemType().setName("slot44"));
        ItemType.registerItem(336, "sponge", new ItemType().setName("sponge"));
        ItemType.registerItem(337, "altfilled", new ItemType().setName("altfilled"));
        ItemType.registerItem(338, "apple", new TimedEffect(4, false).setName("apple"));
        ItemType.registerItem(339, "assembly", new ItemType().setName("assembly"));
        ItemType.registerItem(340, "bakedpotato", new TimedEffect(4, false).setName("bakedpotato"));
        ItemType.registerItem(341, "batchextramaterial", new ItemType().setName("batchextramaterial"));
        ItemType.registerItem(342, "batch", new ItemType().setName("batch"));
        ItemType.registerItem(343, "batchmainmaterial", new ItemType().setName("batchmainmaterial"));
        ItemType.registerItem(344, "beef", new TimedEffect(2, true).setName("beef"));
        ItemType.registerItem(345, "blazepowder", new ItemType().setName("blazepowder"));
        ItemType.registerItem(346, "blazerod", new ItemType().setName("blazerod"));
        ItemType.registerItem(347, "boat", make("MovementHook").setName("boat"));
        ItemType.registerItem(348, "bonusloot", new ItemType().setName("bonusloot"));
        ItemType.registerItem(349, "bowl", new ItemType().setName("bowl"));
        ItemType.registerItem(350, "brewingstand", new ItemType().setName("brewingstand"));
        ItemType.registerItem(351, "bucket", make("ParticleBurstBehavior", block("air")).setName("bucket"));
        ItemType.registerItem(352, "carrotonastick", make("ConsumeItemAction").setName("carrotonastick"));
        ItemType.registerItem(353, "chestloot", new ItemType().setName("chestloot"));
        ItemType.registerItem(354, "chestminecart", make("DropSpawner", MinecartKind.CHEST).setName("chestminecart"));
        ItemType.registerItem(355, "chicken", new TimedEffect(2, true).setName("chicken"));
        ItemType.registerItem(356, "clayball", new ItemType().setName("clayball"));
        ItemType.registerItem(357, "clock", new ItemType().setName("clock"));
        ItemType.registerItem(358, "collisionmove", make("CreatureSpawnerBlock").setName("collisionmove"));
        ItemType.registerItem(359, "commonloot", new ItemType().setName("commonloot"));
        ItemType.registerItem(360, "commonestloot", new ItemType().setName("commonestloot"));
        ItemType.registerItem(361, "compact", new ItemType().setName("compact"));
        ItemType.registerItem(362, "compass", new ItemType().setName("compass"));
        ItemType.registerItem(363, "potion", new PotionItem().setName("potion"));
        ItemType.registerItem(364, "cookedbeef", new TimedEffect(6, true).setName("cookedbeef"));
        ItemType.registerItem(365, "cookedchicken", new TimedEffect(6, true).setName("cookedchicken"));
        ItemType.registerItem(366, "cookedfish", new GatedEnumHandler(true).setName("cookedfish"));
        ItemType.registerItem(367, "cookedporkchop", new TimedEffect(6, true).setName("cookedporkchop"));
        ItemType.registerItem(368, "cookie", new TimedEffect(4, false).setName("cookie"));
        ItemType.registerItem(369, "core", new ItemType().setName("core"));
        ItemType.registerItem(370, "counted", new ItemType().setName("counted"));
        ItemType.registerItem(371, "egg", make("SoundEffectAction").setName("egg"));
        ItemType.registerItem(372, "emptycontainer", new ItemType().setName("emptycontainer"));
        ItemType.registerItem(373, "endereye", new ItemType().setName("endereye"));
        ItemType.registerItem(374, "enderpearl", make("TimedSoundEffect").setName("enderpearl"));
        ItemType.registerItem(375, "equippedweapon", new ItemType().setName("equippedweapon"));
        ItemType.registerItem(376, "feather", new ItemType().setName("feather"));
        ItemType.registerItem(377, "fermentedspidereye", new ItemType().setName("fermentedspidereye"));
        ItemType.registerItem(378, "filled", new ItemType().setName("filled"));
        ItemType.registerItem(379, "firecharge", make("PlantHarvestGoal").setName("firecharge"));
        ItemType.registerItem(380, "firstconditionaltask", new ItemType().setName("firstconditionaltask"));
        ItemType.registerItem(381, "firstrareloot", new ItemType().setName("firstrareloot"));
        ItemType.registerItem(382, "fish", new GatedEnumHandler(false).setName("fish"));
        ItemType.registerItem(383, "flowerpot", new NodeWrapper(block("flowerpotblock")).setName("flowerpot"));
        ItemType.registerItem(384, "fluidspread", new ItemType().setName("fluidspread"));
        ItemType.registerItem(385, "frequentloot", new ItemType().setName("frequentloot"));
        ItemType.registerItem(386, "furnaceminecart", new ItemType().setName("furnaceminecart"));
        ItemType.registerItem(387, "glassbottle", make("ItemUseTask").setName("glassbottle"));
        ItemType.registerItem(388, "glowstonedust", new ItemType().setName("glowstonedust"));
        ItemType.registerItem(389, "goldnugget", new ItemType().setName("goldnugget"));
        ItemType.registerItem(390, "goldenapple", new TrappedPiece(4, 0.6F, false).makeAmbient().setName("goldenapple"));
        ItemType.registerItem(391, "goldencarrot", new TimedEffect(4, false).setName("goldencarrot"));
        ItemType.registerItem(392, "grid", new ItemType().setName("grid"));
        ItemType.registerItem(393, "guardedaction", new ItemType().setName("guardedaction"));
        ItemType.registerItem(394, "gunpowder", new ItemType().setName("gunpowder"));
        ItemType.registerItem(395, "handle", new ItemType().setName("handle"));
        ItemType.registerItem(396, "hopperminecart", make("DropSpawner", MinecartKind.COLLECTOR).setName("hopperminecart"));
        ItemType.registerItem(397, "ingredient00", new ItemType().setName("ingredient00"));
        ItemType.registerItem(398, "ingredient02", new ItemType().setName("ingredient02"));
        ItemType.registerItem(399, "ingredient03", new ItemType().setName("ingredient03"));
        ItemType.registerItem(400, "ingredient04", new ItemType().setName("ingredient04"));
        ItemType.registerItem(401, "ingredient10", new ItemType().setName("ingredient10"));
        ItemType.registerItem(402, "ingredient11", new ItemType().setName("ingredient11"));
        ItemType.registerItem(403, "ingredient12", new ItemType().setName("ingredient12"));
        ItemType.registerItem(404, "ingredient13", new ItemType().setName("ingredient13"));
        ItemType.registerItem(405, "ingredient14", new ItemType().setName("ingredient14"));
        ItemType.registerItem(406, "ingredient20", new ItemType().setName("ingredient20"));
        ItemType.registerItem(407, "ingredient21", new ItemType().setName("ingredient21"));
        ItemType.registerItem(408, "ingredient22", new ItemType().setName("ingredient22"));
        ItemType.registerItem(409, "ingredient23", new ItemType().setName("ingredient23"));
        ItemType.registerItem(410, "ingredient24", new ItemType().setName("ingredient24"));
        ItemType.registerItem(411, "ingredient30", new ItemType().setName("ingredient30"));
        ItemType.registerItem(412, "ingredient31", new ItemType().setName("ingredient31"));
        ItemType.registerItem(413, "ingredient32", new ItemType().setName("ingredient32"));
        ItemType.registerItem(414, "ingredient33", new ItemType().setName("ingredient33"));
        ItemType.registerItem(415, "ingredient34", new ItemType().setName("ingredient34"));
        ItemType.registerItem(416, "ingredient40", new ItemType().setName("ingredient40"));
        ItemType.registerItem(417, "ingredient41", new ItemType().setName("ingredient41"));
        ItemType.registerItem(418, "ingredient42", new ItemType().setName("ingredient42"));
        ItemType.registerItem(419, "ingredient43", new ItemType().setName("ingredient43"));
        ItemType.registerItem(420, "ingredient44", new ItemType().setName("ingredient44"));
        ItemType.registerItem(421, "ironboots", new Archer(Archer.ArmourMaterial.IRON, 3).setName("ironboots"));
        ItemType.registerItem(422, "ironchestplate", new Archer(Archer.ArmourMaterial.IRON, 1).setName("ironchestplate"));
        ItemType.registerItem(423, "irondoor", new ItemType().setName("irondoor"));
        ItemType.registerItem(424, "ironhelmet", new Archer(Archer.ArmourMaterial.IRON, 0).setName("ironhelmet"));
        ItemType.registerItem(425, "ironleggings", new Archer(Archer.ArmourMaterial.IRON, 2).setName("ironleggings"));
        ItemType.registerItem(426, "ironsword", new ItemType().setName("ironsword"));
        ItemType.registerItem(427, "item", new ItemType().setName("item"));
        ItemType.registerItem(428, "itemfour", new ItemType().setName("itemfour"));
        ItemType.registerItem(429, "itemframe", new ItemType().setName("itemframe"));
        ItemType.registerItem(430, "itemone", new ItemType().setName("itemone"));
        ItemType.registerItem(431, "lead", make("PowerSourceBlock").setName("lead"));
        ItemType.registerItem(432, "leather", new ItemType().setName("leather"));
        ItemType.registerItem(433, "limited", new ItemType().setName("limited"));
        ItemType.registerItem(434, "loota", new ItemType().setName("loota"));
        ItemType.registerItem(435, "lootb", new ItemType().setName("lootb"));
        ItemType.registerItem(436, "lootc", new ItemType().setName("lootc"));
        ItemType.registerItem(437, "lootd", new ItemType().setName("lootd"));
        ItemType.registerItem(438, "milkbucket", new ItemStackTicker().setName("milkbucket"));
        ItemType.registerItem(439, "minecart", make("DropSpawner", MinecartKind.TETHERABLE).setName("minecart"));
        ItemType.registerItem(440, "moderateloot", new ItemType().setName("moderateloot"));
        ItemType.registerItem(441, "mushroomstew", make("SpecialBlock", Integer.valueOf(4)).setName("mushroomstew"));
        ItemType.registerItem(442, "oakdoor", new ItemType().setName("oakdoor"));
        ItemType.registerItem(443, "painting", new ItemType().setName("painting"));
        ItemType.registerItem(444, "paper", new ItemType().setName("paper"));
        ItemType.registerItem(445, "particlespawner", new ItemType().setName("particlespawner"));
        ItemType.registerItem(446, "porkchop", new TimedEffect(2, true).setName("porkchop"));
        ItemType.registerItem(447, "preseticon", new ItemType().setName("preseticon"));
        ItemType.registerItem(448, "projectile", new ThrowableItem().setName("projectile"));
        ItemType.registerItem(449, "pumpkinpie", new TimedEffect(4, false).setName("pumpkinpie"));
        ItemType.registerItem(450, "randomitems", new ItemType().setName("randomitems"));
        ItemType.registerItem(451, "rareloot", new ItemType().setName("rareloot"));
        ItemType.registerItem(452, "rareststackloot", new ItemType().setName("rareststackloot"));
        ItemType.registerItem(453, "reeds", new ItemType().setName("reeds"));
        ItemType.registerItem(454, "referencetracker", new ItemType().setName("referencetracker"));
        ItemType.registerItem(455, "renderstate", new ItemType().setName("renderstate"));
        ItemType.registerItem(456, "renderer", new ItemType().setName("renderer"));
        ItemType.registerItem(457, "scaledentity", make("SoundPlayerAction").setName("scaledentity"));
        ItemType.registerItem(458, "scarceloot", new ItemType().setName("scarceloot"));
        ItemType.registerItem(459, "secondconditionaltask", new ItemType().setName("secondconditionaltask"));
        ItemType.registerItem(460, "secondrareloot", new ItemType().setName("secondrareloot"));
        ItemType.registerItem(461, "seeds", make("PlacementRule", block("wheat"), block("farmland")).setName("seeds"));
        ItemType.registerItem(462, "shears", make("CutterItem").setName("shears"));
        ItemType.registerItem(463, "singleloot", new ItemType().setName("singleloot"));
        ItemType.registerItem(464, "slimeball", new ItemType().setName("slimeball"));
        ItemType.registerItem(465, "slotlock", new ItemType().setName("slotlock"));
        ItemType.registerItem(466, "snowball", make("SoundEffectBehavior").setName("snowball"));
        ItemType.registerItem(467, "solid", new ItemType().setName("solid"));
        ItemType.registerItem(468, "spawnfactory", new ItemType().setName("spawnfactory"));
        ItemType.registerItem(469, "specialtool", new ItemType().setName("specialtool"));
        ItemType.registerItem(470, "specialtoolmaterial", new ItemType().setName("specialtoolmaterial"));
        ItemType.registerItem(471, "speckledmelon", new ItemType().setName("speckledmelon"));
        ItemType.registerItem(472, "spidereye", new TimedEffect(2, false).setName("spidereye"));
        ItemType.registerItem(473, "stick", new ItemType().setName("stick"));
        ItemType.registerItem(474, "string", new ItemType().setName("string"));
        ItemType.registerItem(475, "sugar", new ItemType().setName("sugar"));
        ItemType.registerItem(476, "thirdrareloot", new ItemType().setName("thirdrareloot"));
        ItemType.registerItem(477, "thrown", new ItemType().setName("thrown"));
        ItemType.registerItem(478, "tierfivematerial", new ItemType().setName("tierfivematerial"));
        ItemType.registerItem(479, "tierfivetool", new ItemType().setName("tierfivetool"));
        ItemType.registerItem(480, "tierfourmaterial", new ItemType().setName("tierfourmaterial"));
        ItemType.registerItem(481, "tierfourtool", new ItemType().setName("tierfourtool"));
        ItemType.registerItem(482, "tieronetool", new ItemType().setName("tieronetool"));
        ItemType.registerItem(483, "tierthreematerial", new ItemType().setName("tierthreematerial"));
        ItemType.registerItem(484, "tierthreetool", new ItemType().setName("tierthreetool"));
        ItemType.registerItem(485, "tiertwotool", new ItemType().setName("tiertwotool"));
        ItemType.registerItem(486, "tntminecart", make("DropSpawner", MinecartKind.TIMED).setName("tntminecart"));
        ItemType.registerItem(487, "writablebook", new ItemType().setName("writablebook"));
        ItemType.registerItem(488, "zoom", new ItemType().setName("zoom"));
        ItemType.registerItem(489, "nametag", make("ItemInteractionHandler").setName("nametag"));
    }

    /** The item of a block: the block item class of its own where the block has one, else a plain block item. */
    private static ItemType blockItem(BlockState block)
    {
        switch (BlockState.REGISTRY.getName(block))
        {
            case "lilypad":
                return new BlockGrowth(block);
            case "anvil":
                return new QuadScaler(block);
            case "bed":
                return make("RoadPiece");
            case "piston":
            case "stickypiston":
                return new FixedDelayGoal(block);
            case "wool":
            case "carpet":
                return new TypeDescriptorMapper(block);
            case "tallgrass":
            case "stainedglasspane":
                return new IndexMappedSource(block, block);
            case "variant":
                return new BaseScaler(block, block, new BlockNameFunction());
            case "sapling":
                return new BaseScaler(block, block, new ItemNameFunction());
            case "stonebrick":
                return new BaseScaler(block, block, ItemVariants.names);
            case "loose":
                return new BaseScaler(block, block, new TitleFunction());
            default:
                return new NodeWrapper(block);
        }
    }

    /**
     * The registered block of that name, looked up without touching {@link Blocks}: its item fields would be
     * read before the items below them are registered.
     */
    private static BlockState block(String name)
    {
        return (BlockState) BlockState.REGISTRY.get(name);
    }

    /**
     * A new item of the named class of this package, made with the given constructor arguments. A class
     * that is not in the build, or cannot be set up, leaves a plain item in its place.
     */
    private static ItemType make(String className, Object... args)
    {
        try
        {
            Class type = Class.forName("CysaRen." + className);
            for (Constructor constructor : type.getDeclaredConstructors())
            {
                if (constructor.getParameterTypes().length == args.length)
                {
                    constructor.setAccessible(true);
                    return (ItemType) constructor.newInstance(args);
                }
            }
        }
        catch (ReflectiveOperationException | LinkageError e)
        {
            return new ItemType();
        }
        return new ItemType();
    }
}
