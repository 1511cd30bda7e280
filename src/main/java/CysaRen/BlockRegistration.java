package CysaRen;

import java.lang.reflect.Constructor;

/** Registers every block of the game once, under its id and name. */
final class BlockRegistration
{
    private static boolean done;

    private BlockRegistration()
    {
    }

    static void registerAll()
    {
        if (done)
        {
            return;
        }
        done = true;
        BlockState.registerBlock(0, "air", new AmbientParticleBlock().setName("air"));
        BlockState.registerBlock(1, "accent", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("accent"));
        BlockState.registerBlock(2, "activeswitch", make("SwitchableRuleTile", RenderStateBuilder.deferredPlainState, Boolean.valueOf(false)).setHardness(1.8F).setName("activeswitch"));
        BlockState.registerBlock(3, "base", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("base"));
        BlockState.registerBlock(4, "beam", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("beam"));
        BlockState.registerBlock(5, "bed", make("BedBlock", RenderStateBuilder.hiddenPlainState).setName("bed"));
        BlockState.registerBlock(6, "black", make("ChannelHelper", RenderStateBuilder.pairedState, RenderStateBuilder.pairedState).setHardness(1.8F).setName("black"));
        BlockState.registerBlock(7, "blocka", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blocka"));
        BlockState.registerBlock(8, "blockb", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blockb"));
        BlockState.registerBlock(9, "blockc", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blockc"));
        BlockState.registerBlock(10, "blockd", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blockd"));
        BlockState.registerBlock(11, "bridge", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("bridge"));
        BlockState.registerBlock(12, "brownmushroom", new BlockState(RenderStateBuilder.plants).setHardness(0.0F).setName("brownmushroom"));
        BlockState.registerBlock(13, "bush", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("bush"));
        BlockState.registerBlock(14, "cactus", make("ThinFenceBlock", RenderStateBuilder.layerStateB).setName("cactus"));
        BlockState.registerBlock(15, "cake", new BlockState(RenderStateBuilder.fallbackState).setHardness(0.4F).setName("cake"));
        BlockState.registerBlock(16, "carrots", make("CropBlock", RenderStateBuilder.plants, "carrot", "carrot").setHardness(0.0F).setName("carrots"));
        BlockState.registerBlock(17, "cluster", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cluster"));
        BlockState.registerBlock(18, "coalore", make("OreBlock", RenderStateBuilder.disabledStoneState).setName("coalore"));
        BlockState.registerBlock(19, "cobblestone", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cobblestone"));
        BlockState.registerBlock(20, "web", make("PlainBlock", RenderStateBuilder.gatedLayerState).setName("web"));
        BlockState.registerBlock(21, "collector", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("collector"));
        BlockState.registerBlock(22, "column", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("column"));
        BlockState.registerBlock(23, "connected", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("connected"));
        BlockState.registerBlock(24, "connector", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("connector"));
        BlockState.registerBlock(25, "corner", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("corner"));
        BlockState.registerBlock(26, "craftingtable", make("MobMenu", RenderStateBuilder.wood).setHardness(2.2F).setName("craftingtable"));
        BlockState.registerBlock(27, "crop", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("crop"));
        BlockState.registerBlock(28, "default", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("default"));
        BlockState.registerBlock(29, "defaulttarget", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("defaulttarget"));
        BlockState.registerBlock(30, "diamondore", make("OreBlock", RenderStateBuilder.disabledStoneState).setName("diamondore"));
        BlockState.registerBlock(31, "directionaltorch", make("BlockDirectionalTorch", RenderStateBuilder.circuits, Boolean.valueOf(false)).setName("directionaltorch"));
        BlockState.registerBlock(32, "dirt", make("ContainerSlotScreen", RenderStateBuilder.alphaState).setHardness(0.4F).setName("dirt"));
        BlockState.registerBlock(33, "dispensed", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("dispensed"));
        BlockState.registerBlock(34, "door", make("DoorBlock", RenderStateBuilder.wood, RenderStateBuilder.wood).setHardness(2.2F).setName("door"));
        BlockState.registerBlock(35, "doubleplant", new DoublePlantBlock(RenderStateBuilder.plants).setHardness(0.0F).setName("doubleplant"));
        BlockState.registerBlock(36, "drop", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("drop"));
        BlockState.registerBlock(37, "earth", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("earth"));
        BlockState.registerBlock(38, "emeraldore", make("OreBlock", RenderStateBuilder.disabledStoneState).setName("emeraldore"));
        BlockState.registerBlock(39, "empty", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("empty"));
        BlockState.registerBlock(40, "farmland", make("LayerBlock", RenderStateBuilder.alphaState).setHardness(0.4F).setName("farmland"));
        BlockState.registerBlock(41, "fence", make("FluidBlock", RenderStateBuilder.disabledStoneState, RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("fence"));
        BlockState.registerBlock(42, "filler", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("filler"));
        BlockState.registerBlock(43, "fill", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("fill"));
        BlockState.registerBlock(44, "fire", make("TexturedBlockState", RenderStateBuilder.plainLayerState).setName("fire"));
        BlockState.registerBlock(45, "floor", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("floor"));
        BlockState.registerBlock(46, "flower", make("FlowerBlock", RenderStateBuilder.plants).setName("flower"));
        BlockState.registerBlock(47, "flowinglava", new BlockState(RenderStateBuilder.lava).setHardness(500.0F).setName("flowinglava"));
        BlockState.registerBlock(48, "lava", make("SignalBlock", RenderStateBuilder.lava, RenderStateBuilder.lava).setHardness(500.0F).setName("lava"));
        BlockState.registerBlock(49, "furnace", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("furnace"));
        BlockState.registerBlock(50, "glass", make("DefaultItem", RenderStateBuilder.glass, RenderStateBuilder.glass, Boolean.FALSE).setStepSound(BlockState.soundTypeGlass).setHardness(0.35F).setName("glass"));
        BlockState.registerBlock(51, "glasspane", make("BlockContainer", RenderStateBuilder.glass, "glass", "glasspane", RenderStateBuilder.glass, Boolean.valueOf(false)).setStepSound(BlockState.soundTypeGlass).setHardness(0.35F).setName("glasspane"));
        BlockState.registerBlock(52, "glowingore", make("EdgeParticleBlock", RenderStateBuilder.disabledStoneState, Boolean.TRUE).setHardness(1.8F).setName("glowingore"));
        BlockState.registerBlock(53, "glowstone", make("LootDropTable", RenderStateBuilder.disabledStoneState, RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("glowstone"));
        BlockState.registerBlock(54, "goldore", make("OreBlock", RenderStateBuilder.metal).setName("goldore"));
        BlockState.registerBlock(55, "grass", make("TerrainBiome", RenderStateBuilder.defaultState).setHardness(0.7F).setName("grass"));
        BlockState.registerBlock(56, "gravel", make("ChanceRandomizer", RenderStateBuilder.flaggedDeferredState).setName("gravel"));
        BlockState.registerBlock(57, "ground", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("ground"));
        BlockState.registerBlock(58, "ice", make("AttackGoal", RenderStateBuilder.deferredCutState).setStepSound(BlockState.soundTypeGlass).setName("ice"));
        BlockState.registerBlock(59, "inactiveswitch", make("SwitchableRuleTile", RenderStateBuilder.deferredPlainState, Boolean.valueOf(true)).setHardness(1.8F).setName("inactiveswitch"));
        BlockState.registerBlock(60, "interior", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("interior"));
        BlockState.registerBlock(61, "ironbars", make("BlockContainer", RenderStateBuilder.metal, "ironbars", "ironbars", RenderStateBuilder.metal, Boolean.valueOf(true)).setHardness(4.5F).setName("ironbars"));
        BlockState.registerBlock(62, "ironore", make("OreBlock", RenderStateBuilder.metal).setName("ironore"));
        BlockState.registerBlock(63, "ladder", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("ladder"));
        BlockState.registerBlock(64, "lantern", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("lantern"));
        BlockState.registerBlock(65, "lapisore", make("OreBlock", RenderStateBuilder.disabledStoneState).setName("lapisore"));
        BlockState.registerBlock(66, "flowingwater", new BlockState(RenderStateBuilder.water).setHardness(500.0F).setName("flowingwater"));
        BlockState.registerBlock(67, "water", make("SignalBlock", RenderStateBuilder.water, RenderStateBuilder.water).setHardness(500.0F).setName("water"));
        BlockState.registerBlock(68, "lilypad", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("lilypad"));
        BlockState.registerBlock(69, "litdirectionaltorch", make("BlockDirectionalTorch", RenderStateBuilder.circuits, Boolean.valueOf(true)).setName("litdirectionaltorch"));
        BlockState.registerBlock(70, "log", make("WireSubtypes", RenderStateBuilder.wood).setHardness(2.2F).setName("log"));
        BlockState.registerBlock(71, "log2", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("log2"));
        BlockState.registerBlock(72, "lever", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("lever"));
        BlockState.registerBlock(73, "main", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("main"));
        BlockState.registerBlock(74, "marker", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("marker"));
        BlockState.registerBlock(75, "mobspawner", make("WorldGenDecorator", RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("mobspawner"));
        BlockState.registerBlock(76, "movingpiston", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("movingpiston"));
        BlockState.registerBlock(77, "mossycobblestone", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("mossycobblestone"));
        BlockState.registerBlock(78, "netherrack", make("CustomItem", RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("netherrack"));
        BlockState.registerBlock(79, "quartzore", make("OreBlock", RenderStateBuilder.disabledStoneState).setName("quartzore"));
        BlockState.registerBlock(80, "node", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("node"));
        BlockState.registerBlock(81, "ore", make("EdgeParticleBlock", RenderStateBuilder.disabledStoneState, Boolean.FALSE).setHardness(1.8F).setName("ore"));
        BlockState.registerBlock(82, "orecluster", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("orecluster"));
        BlockState.registerBlock(83, "outer", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("outer"));
        BlockState.registerBlock(84, "outerwall", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("outerwall"));
        BlockState.registerBlock(85, "overlay", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("overlay"));
        BlockState.registerBlock(86, "passabletile", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("passabletile"));
        BlockState.registerBlock(87, "passage", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("passage"));
        BlockState.registerBlock(88, "patch", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("patch"));
        BlockState.registerBlock(89, "pillar", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("pillar"));
        BlockState.registerBlock(90, "pillartop", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("pillartop"));
        BlockState.registerBlock(91, "planks", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("planks"));
        BlockState.registerBlock(92, "podzol", make("ContainerSlotScreen", RenderStateBuilder.alphaState).setHardness(0.4F).setName("podzol"));
        BlockState.registerBlock(93, "potatoes", make("CropBlock", RenderStateBuilder.plants, "potato", "potato").setHardness(0.0F).setName("potatoes"));
        BlockState.registerBlock(94, "primary", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("primary"));
        BlockState.registerBlock(95, "rail", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("rail"));
        BlockState.registerBlock(96, "rare", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("rare"));
        BlockState.registerBlock(97, "redstoneore", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("redstoneore"));
        BlockState.registerBlock(98, "redmushroom", new BlockState(RenderStateBuilder.plants).setHardness(0.0F).setName("redmushroom"));
        BlockState.registerBlock(99, "replaceablelayer", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("replaceablelayer"));
        BlockState.registerBlock(100, "rock", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("rock"));
        BlockState.registerBlock(101, "roof", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("roof"));
        BlockState.registerBlock(102, "wire", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("wire"));
        BlockState.registerBlock(103, "repeater", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("repeater"));
        BlockState.registerBlock(104, "sand", make("PopulateFlag", RenderStateBuilder.flaggedDeferredState).setName("sand"));
        BlockState.registerBlock(105, "sapling", make("StructureFeature", RenderStateBuilder.plants).setHardness(0.0F).setName("sapling"));
        BlockState.registerBlock(106, "scatter", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("scatter"));
        BlockState.registerBlock(107, "secondary", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("secondary"));
        BlockState.registerBlock(108, "shelf", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("shelf"));
        BlockState.registerBlock(109, "slot00", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("slot00"));
        BlockState.registerBlock(110, "slot01", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("slot01"));
        BlockState.registerBlock(111, "snow", make("FeatureRoomPiece", RenderStateBuilder.snow).setHardness(0.25F).setName("snow"));
        BlockState.registerBlock(112, "soil", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("soil"));
        BlockState.registerBlock(113, "soulsand", make("SlowingBlock", RenderStateBuilder.flaggedDeferredState).setName("soulsand"));
        BlockState.registerBlock(114, "spawner", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("spawner"));
        BlockState.registerBlock(115, "spawn", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("spawn"));
        BlockState.registerBlock(116, "spreadtarget", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("spreadtarget"));
        BlockState.registerBlock(117, "stainedglass", new BlockState(RenderStateBuilder.glass).setStepSound(BlockState.soundTypeGlass).setHardness(0.35F).setName("stainedglass"));
        BlockState.registerBlock(118, "stainedglasspane", make("MeshTile", RenderStateBuilder.glass).setStepSound(BlockState.soundTypeGlass).setHardness(0.35F).setName("stainedglasspane"));
        BlockState.registerBlock(119, "stone", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("stone"));
        BlockState.registerBlock(120, "substrate", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("substrate"));
        BlockState.registerBlock(121, "support1", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("support1"));
        BlockState.registerBlock(122, "support2", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("support2"));
        BlockState.registerBlock(123, "support3", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("support3"));
        BlockState.registerBlock(124, "support4", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("support4"));
        BlockState.registerBlock(125, "support5", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("support5"));
        BlockState.registerBlock(126, "surround", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("surround"));
        BlockState.registerBlock(127, "stonebrick", new ItemVariants().setHardness(1.8F).setName("stonebrick"));
        BlockState.registerBlock(128, "tallgrass", make("BlockBush", RenderStateBuilder.defaultState).setName("tallgrass"));
        BlockState.registerBlock(129, "targeta", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("targeta"));
        BlockState.registerBlock(130, "target", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("target"));
        BlockState.registerBlock(131, "topsoil", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("topsoil"));
        BlockState.registerBlock(132, "torch", make("WallTorchBlock", RenderStateBuilder.circuits).setName("torch"));
        BlockState.registerBlock(133, "tripwire", make("WireBlock", RenderStateBuilder.circuits).setName("tripwire"));
        BlockState.registerBlock(134, "variant", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("variant"));
        BlockState.registerBlock(135, "vine", new BlockState(RenderStateBuilder.thirdLayerState).setHardness(0.25F).setName("vine"));
        BlockState.registerBlock(136, "wall", new ItemUser(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("wall"));
        BlockState.registerBlock(137, "walllight", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("walllight"));
        BlockState.registerBlock(138, "layer", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("layer"));
        BlockState.registerBlock(139, "wheat", make("CropBlock", RenderStateBuilder.plants, "seeds", "wheat").setHardness(0.0F).setName("wheat"));
        BlockState.registerBlock(140, "white", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("white"));
        BlockState.registerBlock(141, "window", new BlockState(RenderStateBuilder.glass).setHardness(0.35F).setName("window"));
        BlockState.registerBlock(142, "woodendoor", make("DoorBlock", RenderStateBuilder.wood, RenderStateBuilder.wood).setHardness(2.2F).setName("woodendoor"));
        BlockState.registerBlock(143, "yellowflower", make("FlowerBlock", RenderStateBuilder.plants).setName("yellowflower"));
        BlockState.registerBlock(144, "activatorrail", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("activatorrail"));
        BlockState.registerBlock(145, "additive", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("additive"));
        BlockState.registerBlock(146, "anchor", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("anchor"));
        BlockState.registerBlock(147, "anvil", make("DirectionalBlock", RenderStateBuilder.disabledStoneState).setStepSound(BlockState.soundTypeAnvil).setName("anvil"));
        BlockState.registerBlock(148, "assembled", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("assembled"));
        BlockState.registerBlock(149, "bedrock", new BlockState(RenderStateBuilder.hiddenPlainState).setBlockUnbreakable().setName("bedrock"));
        BlockState.registerBlock(150, "block", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block"));
        BlockState.registerBlock(151, "block1", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block1"));
        BlockState.registerBlock(152, "block2", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block2"));
        BlockState.registerBlock(153, "block3", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block3"));
        BlockState.registerBlock(154, "block4", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block4"));
        BlockState.registerBlock(155, "block5", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block5"));
        BlockState.registerBlock(156, "block6", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block6"));
        BlockState.registerBlock(157, "block7", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("block7"));
        BlockState.registerBlock(158, "blockone", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blockone"));
        BlockState.registerBlock(159, "blockthree", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blockthree"));
        BlockState.registerBlock(160, "blocktwo", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("blocktwo"));
        BlockState.registerBlock(161, "book", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("book"));
        BlockState.registerBlock(162, "bookshelf", make("WorldGenBiome", RenderStateBuilder.wood).setHardness(2.2F).setName("bookshelf"));
        BlockState.registerBlock(163, "brick", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("brick"));
        BlockState.registerBlock(164, "carpet", new BlockState(RenderStateBuilder.woolState).setHardness(0.9F).setName("carpet"));
        BlockState.registerBlock(165, "carved", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("carved"));
        BlockState.registerBlock(166, "categoryicon", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("categoryicon"));
        BlockState.registerBlock(167, "cauldron", make("CauldronBlock", RenderStateBuilder.disabledStoneState).setName("cauldron"));
        BlockState.registerBlock(168, "cave", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cave"));
        BlockState.registerBlock(169, "chest", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("chest"));
        BlockState.registerBlock(170, "clay", make("DesertBiome", RenderStateBuilder.clay).setHardness(0.7F).setName("clay"));
        BlockState.registerBlock(171, "cobblestonewall", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cobblestonewall"));
        BlockState.registerBlock(172, "common", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("common"));
        BlockState.registerBlock(173, "comparator", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("comparator"));
        BlockState.registerBlock(174, "compressed", make("SolidBlockType", RenderStateBuilder.disabledStoneState, MapColor.FIRE).setHardness(1.8F).setName("compressed"));
        BlockState.registerBlock(175, "cored", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cored"));
        BlockState.registerBlock(176, "cover", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cover"));
        BlockState.registerBlock(177, "coverlayer", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("coverlayer"));
        BlockState.registerBlock(178, "cut", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("cut"));
        BlockState.registerBlock(179, "daylightdetector", make("PressurePlateBlock", RenderStateBuilder.wood).setHardness(1.8F).setName("daylightdetector"));
        BlockState.registerBlock(180, "defaultsurface", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("defaultsurface"));
        BlockState.registerBlock(181, "detectorrail", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("detectorrail"));
        BlockState.registerBlock(182, "dispenser", make("ActionUtil", RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("dispenser"));
        BlockState.registerBlock(183, "doublestoneslab", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("doublestoneslab"));
        BlockState.registerBlock(184, "dropper", make("LayeredBlockComponent", RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("dropper"));
        BlockState.registerBlock(185, "enchantingtable", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("enchantingtable"));
        BlockState.registerBlock(186, "entitydispense", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("entitydispense"));
        BlockState.registerBlock(187, "facing", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("facing"));
        BlockState.registerBlock(188, "fitted", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("fitted"));
        BlockState.registerBlock(189, "fitting", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("fitting"));
        BlockState.registerBlock(190, "flash", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("flash"));
        BlockState.registerBlock(191, "framebase", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("framebase"));
        BlockState.registerBlock(192, "frame", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("frame"));
        BlockState.registerBlock(193, "framed", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("framed"));
        BlockState.registerBlock(194, "gold", new BlockState(RenderStateBuilder.metal).setHardness(4.5F).setName("gold"));
        BlockState.registerBlock(195, "goldenrail", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("goldenrail"));
        BlockState.registerBlock(196, "half", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("half"));
        BlockState.registerBlock(197, "hardenedclay", make("CobbleSlabBlock", RenderStateBuilder.clay).setHardness(0.7F).setName("hardenedclay"));
        BlockState.registerBlock(198, "heavyweightedpressureplate", make("EntityCountSignal", RenderStateBuilder.disabledStoneState, "heavyweightedpressureplate", RenderStateBuilder.disabledStoneState, Integer.valueOf(40)).setHardness(1.8F).setName("heavyweightedpressureplate"));
        BlockState.registerBlock(199, "hollow", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("hollow"));
        BlockState.registerBlock(200, "hopper", make("ItemBoxBlock", RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("hopper"));
        BlockState.registerBlock(201, "host", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("host"));
        BlockState.registerBlock(202, "iconsource", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("iconsource"));
        BlockState.registerBlock(203, "infested", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("infested"));
        BlockState.registerBlock(204, "ingredient01", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("ingredient01"));
        BlockState.registerBlock(205, "instance", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("instance"));
        BlockState.registerBlock(206, "iron", new BlockState(RenderStateBuilder.metal).setHardness(4.5F).setName("iron"));
        BlockState.registerBlock(207, "irontrapdoor", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("irontrapdoor"));
        BlockState.registerBlock(208, "itemgrid", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("itemgrid"));
        BlockState.registerBlock(209, "jukebox", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("jukebox"));
        BlockState.registerBlock(210, "layered", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("layered"));
        BlockState.registerBlock(211, "leaves", new BlockState(RenderStateBuilder.leaves).setHardness(0.25F).setName("leaves"));
        BlockState.registerBlock(212, "ledge", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("ledge"));
        BlockState.registerBlock(213, "light", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("light"));
        BlockState.registerBlock(214, "lightweightedpressureplate", make("EntityCountSignal", RenderStateBuilder.disabledStoneState, "lightweightedpressureplate", RenderStateBuilder.disabledStoneState, Integer.valueOf(10)).setHardness(1.8F).setName("lightweightedpressureplate"));
        BlockState.registerBlock(215, "link", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("link"));
        BlockState.registerBlock(216, "linked", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("linked"));
        BlockState.registerBlock(217, "litpumpkin", new BlockState(RenderStateBuilder.layerStateC).setHardness(1.2F).setName("litpumpkin"));
        BlockState.registerBlock(218, "loose", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("loose"));
        BlockState.registerBlock(219, "melon", make("RandomRangeConfig", RenderStateBuilder.layerStateC).setHardness(1.2F).setName("melon"));
        BlockState.registerBlock(220, "mixed", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("mixed"));
        BlockState.registerBlock(221, "netherbrick", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("netherbrick"));
        BlockState.registerBlock(222, "netherbrickfence", make("FluidBlock", RenderStateBuilder.disabledStoneState, RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("netherbrickfence"));
        BlockState.registerBlock(223, "note", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("note"));
        BlockState.registerBlock(224, "oakfence", make("FluidBlock", RenderStateBuilder.disabledStoneState, RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("oakfence"));
        BlockState.registerBlock(225, "oakfencegate", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("oakfencegate"));
        BlockState.registerBlock(226, "obsidian", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("obsidian"));
        BlockState.registerBlock(227, "pane", new BlockState(RenderStateBuilder.glass).setHardness(0.35F).setName("pane"));
        BlockState.registerBlock(228, "pattern", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("pattern"));
        BlockState.registerBlock(229, "piston", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("piston"));
        BlockState.registerBlock(230, "placed", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("placed"));
        BlockState.registerBlock(231, "placeholder", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("placeholder"));
        BlockState.registerBlock(232, "plank", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("plank"));
        BlockState.registerBlock(233, "plant", new BlockState(RenderStateBuilder.plants).setHardness(0.0F).setName("plant"));
        BlockState.registerBlock(234, "plantside", new BlockState(RenderStateBuilder.plants).setHardness(0.0F).setName("plantside"));
        BlockState.registerBlock(235, "planttop", new BlockState(RenderStateBuilder.plants).setHardness(0.0F).setName("planttop"));
        BlockState.registerBlock(236, "plate", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("plate"));
        BlockState.registerBlock(237, "post", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("post"));
        BlockState.registerBlock(238, "pot", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("pot"));
        BlockState.registerBlock(239, "primaryleveled", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("primaryleveled"));
        BlockState.registerBlock(240, "primarysupport", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("primarysupport"));
        BlockState.registerBlock(241, "primarysurface", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("primarysurface"));
        BlockState.registerBlock(242, "provider", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("provider"));
        BlockState.registerBlock(243, "pumpkin", new BlockState(RenderStateBuilder.layerStateC).setHardness(1.2F).setName("pumpkin"));
        BlockState.registerBlock(244, "quartz", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("quartz"));
        BlockState.registerBlock(245, "raresurface", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("raresurface"));
        BlockState.registerBlock(246, "ravine", new BlockState(RenderStateBuilder.thirdLayerState).setHardness(0.25F).setName("ravine"));
        BlockState.registerBlock(247, "redflower", make("FlowerBlock", RenderStateBuilder.plants).setName("redflower"));
        BlockState.registerBlock(248, "redstonetorch", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("redstonetorch"));
        BlockState.registerBlock(249, "replaceable", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("replaceable"));
        BlockState.registerBlock(250, "rule", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("rule"));
        BlockState.registerBlock(251, "sandstone", make("EmoteSprites", RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("sandstone"));
        BlockState.registerBlock(252, "second", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("second"));
        BlockState.registerBlock(253, "secondaryleveled", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("secondaryleveled"));
        BlockState.registerBlock(254, "secondarysupport", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("secondarysupport"));
        BlockState.registerBlock(255, "sensor", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("sensor"));
        BlockState.registerBlock(256, "sheet", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("sheet"));
        BlockState.registerBlock(257, "sheetmaterial", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("sheetmaterial"));
        BlockState.registerBlock(258, "shell", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("shell"));
        BlockState.registerBlock(259, "sign", make("TileBlock", RenderStateBuilder.disabledStoneState, EquipmentContainer.class, Boolean.TRUE).setHardness(1.8F).setName("sign"));
        BlockState.registerBlock(260, "slab", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("slab"));
        BlockState.registerBlock(261, "snowlayer", new BlockState(RenderStateBuilder.snow).setHardness(0.25F).setName("snowlayer"));
        BlockState.registerBlock(262, "special", new RotatedBlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("special"));
        BlockState.registerBlock(263, "spread", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("spread"));
        BlockState.registerBlock(264, "square", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("square"));
        BlockState.registerBlock(265, "stackspreader", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("stackspreader"));
        BlockState.registerBlock(266, "stainedhardenedclay", new BlockState(RenderStateBuilder.clay).setHardness(0.7F).setName("stainedhardenedclay"));
        BlockState.registerBlock(267, "stair", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("stair"));
        BlockState.registerBlock(268, "stickypiston", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("stickypiston"));
        BlockState.registerBlock(269, "stonebutton", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("stonebutton"));
        BlockState.registerBlock(270, "stonepressureplate", make("TargetFilter", RenderStateBuilder.disabledStoneState, "stonepressureplate", RenderStateBuilder.disabledStoneState, FilterType.OTHER).setHardness(1.8F).setName("stonepressureplate"));
        BlockState.registerBlock(271, "stoneslab", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("stoneslab"));
        BlockState.registerBlock(272, "table", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("table"));
        BlockState.registerBlock(273, "tieronematerial", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("tieronematerial"));
        BlockState.registerBlock(274, "tiertwomaterial", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("tiertwomaterial"));
        BlockState.registerBlock(275, "tnt", make("FireBlock", RenderStateBuilder.hiddenPlainState).setName("tnt"));
        BlockState.registerBlock(276, "trackingaction", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("trackingaction"));
        BlockState.registerBlock(277, "trap", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("trap"));
        BlockState.registerBlock(278, "trapdoor", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("trapdoor"));
        BlockState.registerBlock(279, "trigger", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("trigger"));
        BlockState.registerBlock(280, "trim", new BlockState(RenderStateBuilder.disabledStoneState).setHardness(1.8F).setName("trim"));
        BlockState.registerBlock(281, "tripwirehook", make("TripwireHookBlock", RenderStateBuilder.circuits).setName("tripwirehook"));
        BlockState.registerBlock(282, "unlitredstonetorch", new BlockState(RenderStateBuilder.circuits).setHardness(0.0F).setName("unlitredstonetorch"));
        BlockState.registerBlock(283, "windowpane", new BlockState(RenderStateBuilder.glass).setHardness(0.35F).setName("windowpane"));
        BlockState.registerBlock(284, "woodenbutton", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("woodenbutton"));
        BlockState.registerBlock(285, "woodenpressureplate", make("TargetFilter", RenderStateBuilder.wood, "woodenpressureplate", RenderStateBuilder.wood, FilterType.ANY).setHardness(2.2F).setName("woodenpressureplate"));
        BlockState.registerBlock(286, "woodenslab", new BlockState(RenderStateBuilder.wood).setHardness(2.2F).setName("woodenslab"));
        BlockState.registerBlock(287, "wool", new BlockState(RenderStateBuilder.woolState).setHardness(0.9F).setName("wool"));
        BlockState.registerBlock(288, "stairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("cobblestone"), Integer.valueOf(0)).setName("stairs"));
        BlockState.registerBlock(289, "stonestairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("cobblestone"), Integer.valueOf(0)).setName("stonestairs"));
        BlockState.registerBlock(290, "oakstairs", make("FenceBlock", RenderStateBuilder.wood, get("planks"), Integer.valueOf(0)).setName("oakstairs"));
        BlockState.registerBlock(291, "acaciastairs", make("FenceBlock", RenderStateBuilder.wood, get("planks"), Integer.valueOf(4)).setName("acaciastairs"));
        BlockState.registerBlock(292, "birchstairs", make("FenceBlock", RenderStateBuilder.wood, get("planks"), Integer.valueOf(2)).setName("birchstairs"));
        BlockState.registerBlock(293, "brickstairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("brick"), Integer.valueOf(0)).setName("brickstairs"));
        BlockState.registerBlock(294, "darkoakstairs", make("FenceBlock", RenderStateBuilder.wood, get("planks"), Integer.valueOf(5)).setName("darkoakstairs"));
        BlockState.registerBlock(295, "junglestairs", make("FenceBlock", RenderStateBuilder.wood, get("planks"), Integer.valueOf(3)).setName("junglestairs"));
        BlockState.registerBlock(296, "netherbrickstairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("netherbrick"), Integer.valueOf(0)).setName("netherbrickstairs"));
        BlockState.registerBlock(297, "quartzstairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("quartz"), Integer.valueOf(0)).setName("quartzstairs"));
        BlockState.registerBlock(298, "sandstonestairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("sandstone"), Integer.valueOf(0)).setName("sandstonestairs"));
        BlockState.registerBlock(299, "sprucestairs", make("FenceBlock", RenderStateBuilder.wood, get("planks"), Integer.valueOf(1)).setName("sprucestairs"));
        BlockState.registerBlock(300, "stonebrickstairs", make("FenceBlock", RenderStateBuilder.disabledStoneState, get("stonebrick"), Integer.valueOf(0)).setName("stonebrickstairs"));
        BlockState.registerBlock(301, "beacon", make("InventoryBlock", RenderStateBuilder.glass).setName("beacon"));
        BlockState.registerBlock(490, "flowerpotblock", make("RenderBuilder", RenderStateBuilder.circuits).setName("flowerpotblock"));
        BlockState.registerBlock(491, "endportalframe", make("WallBlock", RenderStateBuilder.disabledStoneState).setBlockUnbreakable().setName("endportalframe"));
        BlockState.registerBlock(492, "dragonegg", make("SporeBlock", RenderStateBuilder.layerStateC).setHardness(1.2F).setName("dragonegg"));
        BlockState.registerBlock(493, "packedice", make("SlipperyBlock", RenderStateBuilder.deferredOnlyState).setStepSound(BlockState.soundTypeGlass).setHardness(0.35F).setName("packedice"));
        BlockState.registerBlock(494, "slime", make("DampingEffect", RenderStateBuilder.clay).setStepSound(BlockState.soundTypeSlime).setName("slime"));
        BlockState.registerBlock(495, "cocoa", make("ConnectedSideBlock", RenderStateBuilder.subclassLayerState).setHardness(0.25F).setName("cocoa"));
        BlockState.registerBlock(496, "reeds", make("FallingBlock", RenderStateBuilder.subclassLayerState).setHardness(0.0F).setName("reeds"));
        BlockState.registerBlock(497, "brewingstandblock", make("DecorativeBlock", RenderStateBuilder.metal).setHardness(0.4F).setName("brewingstandblock"));
        BlockState.registerBlock(498, "haybale", make("TemplatePiece", RenderStateBuilder.defaultState).setHardness(0.7F).setName("haybale"));
    }

    private static BlockState get(String name)
    {
        return (BlockState) BlockState.REGISTRY.get(name);
    }

    /**
     * A new block of the named class of this package, made with the given constructor arguments. A class
     * that is not in the build, or cannot be set up, leaves a plain block of the given material in its place.
     */
    private static BlockState make(String className, RenderStateBuilder material, Object... args)
    {
        try
        {
            Class type = Class.forName("CysaRen." + className);
            for (Constructor constructor : type.getDeclaredConstructors())
            {
                if (constructor.getParameterTypes().length == args.length)
                {
                    constructor.setAccessible(true);
                    return (BlockState) constructor.newInstance(args);
                }
            }
        }
        catch (ReflectiveOperationException | LinkageError e)
        {
            return new BlockState(material);
        }
        return new BlockState(material);
    }
}
