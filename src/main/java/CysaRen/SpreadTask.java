/*
 * Goal that, while a game rule is on and the mob is inside a block of a set material, sometimes
 * takes a random nearby block into its hand. shouldRun checks the conditions, and startExecuting
 * does a single pick and removal.
 */
package CysaRen;

import java.util.Random;

class SpreadTask extends Goal {
    private Creature mob;
    private static final String targetKey;

    static {
        // Builds the game-rule key once at class load by XOR-ing each character with a value that
        // cycles every five positions; the result is interned.
        char[] crypt = "".toCharArray();
        for (int i = 0; i < crypt.length; i++) {
            crypt[i] ^= (i % 5 == 0 ? 59 : (i % 5 == 1 ? 113 : (i % 5 == 2 ? 72 : (i % 5 == 3 ? 111 : 84))));
        }
        targetKey = new String(crypt).intern();
    }

    public SpreadTask(Creature entityLiving) {
        mob = entityLiving;
    }

    @Override
    public boolean shouldRun() {
        if (!mob.world.getGameRules().getBoolean(targetKey)) return false;
        if (mob.getCurrentBlock().getMaterial() != Material.cutoutState) return false;
        // Once the rule and material checks pass, the goal starts on 1 check in 20.
        return (mob.getRandom().nextInt(20) == 0);
    }

    @Override
    public void startExecuting() {
        Random random = mob.getRandom();
        World world = mob.world;

        // x and z fall in floor(pos - 2) to floor(pos + 2), y in floor(posY) to floor(posY + 3).
        int x = MathHelper.floor(mob.posX - 2.0D + random.nextDouble() * 4.0D);
        int y = MathHelper.floor(mob.posY + random.nextDouble() * 3.0D);
        int z = MathHelper.floor(mob.posZ - 2.0D + random.nextDouble() * 4.0D);

        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = world.getBlockState(pos);

        // The block id indexes EDIBLE_BLOCKS; meta is read before the block becomes air, since it
        // would be lost afterwards.
        if (Creature.EDIBLE_BLOCKS[BlockState.getId(blockState)]) {
            mob.setHeldBlock(blockState);
            mob.setHeldMeta(world.getBlockMeta(pos));
            world.setBlockState(pos, Blocks.AIR);
        }
    }
}
