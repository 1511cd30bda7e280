package CysaRen;

import com.google.common.collect.Multimap;

public class SkeletonAttackAI extends ItemType {

   private final Mob toolMaterial;
   private static final String modifierName;
   private float attackDamage;


   public SkeletonAttackAI(Mob toolMaterial) {
      this.toolMaterial = toolMaterial;
      this.maxStackSize = 1;
      this.getMoveType(toolMaterial.getHeldItem());
      this.setCategory(Category.COMBAT);
      this.attackDamage = 4.0F + toolMaterial.getReach();
   }

   public float getAttackRange() {
      return (float)this.toolMaterial.getReach();
   }

   @Override
   public float getPathCost(ItemStack stack, BlockState block) {
      if (block == Blocks.COBWEB) {
         return 15.0F;
      }

      RenderStateBuilder material = block.getMaterial();
      if (material == RenderStateBuilder.subclassLayerState || material == RenderStateBuilder.plants
            || material == RenderStateBuilder.thirdLayerState || material == RenderStateBuilder.leaves
            || material == RenderStateBuilder.layerStateB) {
         return 1.5F;
      }

      return 1.0F;
   }

   @Override
   public boolean setTarget(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      stack.damage(1, attacker);
      return true;
   }

   @Override
   public boolean checkRange(ItemStack stack, World world, BlockState block, BlockPos pos, LivingEntity entity) {
      try {
         if (block.getHardness(world, pos) != 0.0D) {
            stack.damage(2, entity);
         }

         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public boolean prefersRange() {
      return true;
   }

   @Override
   public HumanoidPose getMoveType(ItemStack stack) {
      return HumanoidPose.BOW;
   }

   @Override
   public int getCooldown(ItemStack stack) {
      return 72000;
   }

   @Override
   public ItemStack update(ItemStack stack, World world, Player player) {
      player.setItemInUse(stack, this.getCooldown(stack));
      return stack;
   }

   @Override
   public boolean canAttack(BlockState block) {
      try {
         return block == Blocks.COBWEB;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public int getPriority() {
      return this.toolMaterial.getAttackPriority();
   }

   public String describe() {
      return this.toolMaterial.toString();
   }

   @Override
   public boolean isSameType(ItemStack stack, ItemStack repairStack) {
      try {
         if (this.toolMaterial.getType() == repairStack.getItem()) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return super.isSameType(stack, repairStack);
   }

   @Override
   public Multimap getAttributeModifiers() {
      Multimap modifiers = super.getAttributeModifiers();
      modifiers.put(Attributes.ATTACK_DAMAGE.getName(), new AttributeModifier(attackUuid, modifierName, this.attackDamage, 0));
      return modifiers;
   }

   static {
      char[] chars = "".toCharArray();
      int position = 0;

      // repeating five-value XOR key; the first character is always processed
      // an empty text has nothing to decode
      while (position < chars.length) {
         int key;
         switch(position % 5) {
         case 0:
            key = 3;
            break;
         case 1:
            key = 14;
            break;
         case 2:
            key = 24;
            break;
         case 3:
            key = 58;
            break;
         default:
            key = 34;
         }

         chars[position] = (char)(chars[position] ^ key);
         ++position;
      }

      modifierName = (new String(chars)).intern();
   }
}
