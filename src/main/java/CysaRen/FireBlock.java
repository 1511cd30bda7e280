/*
 * Block that turns into a primed TNT entity. It does so when it is added or a neighbor changes
 * while world.hasBlock is true, when it is right-clicked with flint and steel, or when an arrow
 * comes to rest in it; in each case it spawns the entity on the server side only and sets the
 * position to air. An explosion instead spawns an entity with a shortened random fuse. Icon and
 * sound names come from a four-entry table built in the static initializer.
 */
package CysaRen;

import java.util.Random;

public class FireBlock extends BlockState {
   private ScreenMetrics sideIcon;
   private ScreenMetrics topIcon;
   private static final String[] iconAndSoundNames;

   public FireBlock() {
      super(RenderStateBuilder.flaggedDeferredState);
      this.setCreativeTab(Category.DECORATIONS);
   }

   @Override
   public ScreenMetrics getIcon(Facing side, int meta) {
      // UP returns topIcon, SIDE returns sideIcon, and any other facing returns the inherited
      // blockIcon.
      return side != Facing.UP ? (side != Facing.SIDE ? this.blockIcon : this.sideIcon) : this.topIcon;
   }

   @Override
   public void onBlockAdded(World world, BlockPos pos) {
      super.onBlockAdded(world, pos);
      // When the check passes, the block ignites with flag 1 and is replaced by air, so it never
      // stays placed.
      if (world.hasBlock(pos)) {
         this.igniteAt(world, pos, 1);
         world.setAir(pos);
      }

   }

   @Override
   public void onNeighborBlockChange(World world, BlockPos pos, BlockState neighbor) {
      if (world.hasBlock(pos)) {
         this.igniteAt(world, pos, 1);
         world.setAir(pos);
      }

   }

   @Override
   public int quantityDropped(Random random) {
      return 1;
   }

   @Override
   public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
      if (!world.isRemote) {
         PrimedTnt tnt = new PrimedTnt(world, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, explosion.getConfig());
         // The new fuse falls in [fuse/8, fuse/8 + fuse/4); for example, a fuse of 80 gives 10 to
         // 29 ticks. nextInt needs a positive bound, so the fuse must be at least 4.
         tnt.fuse = world.rand.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
         world.spawnEntity(tnt);
      }

   }

   @Override
   public void igniteAt(World world, BlockPos pos, int flags) {
      // Passes a null igniter, because placement and neighbor changes have no entity responsible.
      this.spawnBurst(world, pos, flags, (LivingEntity)null);
   }

   public void spawnBurst(World world, BlockPos pos, int flags, LivingEntity igniter) {
      if (!world.isRemote) {
         // Only bit 0 of flags triggers a spawn; the other bits are ignored.
         if ((flags & 1) == 1) {
            PrimedTnt tnt = new PrimedTnt(world, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, igniter);
            world.spawnEntity(tnt);
            // Table entry 3 is the sound played at the new entity.
            world.playSoundAtEntity(tnt, iconAndSoundNames[3], 1.0F, 1.0F);
         }

      }
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ) {
      // The held item is null-checked before getItem is called on it, so an empty hand falls
      // through to the inherited behavior.
      if (player.inventory.getCurrentItem() != null && player.inventory.getCurrentItem().getItem() == Items.FLINT_AND_STEEL) {
         this.spawnBurst(world, pos, 1, player);
         world.setAir(pos);
         // Each ignition costs the flint and steel one point of durability.
         player.inventory.getCurrentItem().damageItem(1, player);
         return true;
      } else {
         return super.onBlockActivated(world, pos, player, side, hitX, hitY, hitZ);
      }
   }

   @Override
   public void onEntityCollided(World world, BlockPos pos, Entity entity) {
      if (entity instanceof ArrowEntity && !world.isRemote) {
         ArrowEntity arrow = (ArrowEntity)entity;
         // Only an arrow stuck in the ground ignites the block, so an arrow passing through does
         // nothing, and the arrow's owner is recorded as the igniter.
         if (arrow.isInGround()) {
            this.spawnBurst(world, pos, 1, arrow.getOwner());
            world.setAir(pos);
         }
      }

   }

   @Override
   public boolean canDropFromExplosion(Explosion explosion) {
      // The block never drops as an item from an explosion; onBlockExploded spawns TNT instead.
      return false;
   }

   @Override
   public void registerIcons(Lookup register) {
      // Table entries 0 to 2 are appended to the base texture name to load the default, side and
      // top icons that getIcon picks between.
      this.blockIcon = register.load(this.getTextureName() + iconAndSoundNames[0]);
      this.sideIcon = register.load(this.getTextureName() + iconAndSoundNames[1]);
      this.topIcon = register.load(this.getTextureName() + iconAndSoundNames[2]);
   }

   @Override
   public int getRenderType() {
      // Returns the custom render type 43.
      return 43;
   }

   static {
      // Each of the four entries is decoded with the same key cycle, starting again at index 0 for
      // every string.
      String[] encoded = new String[]{"", "", "", ""};
      String[] decoded = new String[4];
      for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         int i = 0;
         // each character is XOR-ed with a repeating five-value key
         while (i < chars.length) {
            int key;
            switch(i % 5) {
            case 0:
               key = 114;
               break;
            case 1:
               key = 7;
               break;
            case 2:
               key = 90;
               break;
            case 3:
               key = 109;
               break;
            default:
               key = 111;
            }

            chars[i] = (char)(chars[i] ^ key);
            ++i;
         }

         decoded[n] = (new String(chars)).intern();
      }

      // Entry order matters: indices 0 to 2 are icon suffixes and index 3 is the ignition sound.
      iconAndSoundNames = decoded;
   }
}
