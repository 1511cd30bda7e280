/*
 * Block type, never transparent, built from a material name, a solidity flag and a map-colour
 * builder; it takes its icon from the name and hides faces between matching blocks.
 */
package CysaRen;

public class SolidMaterial extends BlockState {
   private boolean solid;
   private String name;

   protected SolidMaterial(String material, RenderStateBuilder mapColor, boolean solid) {
      super(mapColor);
      this.solid = solid;
      this.name = material;
   }

   @Override
   public boolean isTransparent() {
      return false;
   }

   @Override
   public boolean canPass(DataAccessor access, BlockPos pos, Facing facing) {
      // The state read is the one at pos itself, and it is compared with this block below.
      BlockState block = access.getStatus(pos);
      // Leveled blocks always show a face towards a neighbour on a different level
      if(this == Blocks.primaryLeveledBlock || this == Blocks.secondaryLeveledBlock) {
         if(access.getLevel(pos) != access.getLevel(pos.offsetByDirectionOne(facing))) {
            return true;
         }

         if(block == this) {
            return false;
         }
      }

      // A non-solid block hides the face when that state is the same block; solid ones fall
      // through to the parent rule.
      if(!this.solid && block == this) {
         return false;
      }

      return super.canPass(access, pos, facing);
   }

   @Override
   public void registerIcons(Lookup lookup) {
      // The icon is looked up by the material name given to the constructor.
      this.blockIcon = lookup.load(this.name);
   }
}
