/*
 * Predicate that accepts an alive LivingEntity only if its equipment slot for the given ItemStack
 * is empty and it can take the item. Checks run in order: alive, LivingEntity, empty slot, then an
 * Attachable decides by canAttach and any other entity passes only if it is a Player.
 */
package CysaRen;

import com.google.common.base.Predicate;

public class ValidTargetFilter implements Predicate
{
   
   private final ItemStack target;
   
   public ValidTargetFilter(ItemStack stack)
   {
      target = stack;
   }
   
   public boolean isValidTarget(Entity entity)
   {
      try
      {
         if (!entity.isAlive())
         {
            return false;
         }     
      }
      catch (FormattedArgumentException ex)
      {
         throw ex;
      }
      
      try
      {
       
         if (!(entity instanceof LivingEntity))
         {
            return false;
         }
      }
      catch (FormattedArgumentException ex)
      {
         throw ex;
      }
      
      LivingEntity config = (LivingEntity)entity;
      try
      {
         
         // The slot comes from the target stack, so an entity already holding something there is
         // rejected before its type is considered.
         if (config.getEquipment(LivingEntity.getEquipmentSlot(target)) != null)
         {
            return false;
         }
      }
      catch (FormattedArgumentException ex)
      {
         throw ex;
      }
      try
      {
         
         if (config instanceof Attachable)
         {
            return ((Attachable)config).canAttach();
         }
      }
      catch (FormattedArgumentException ex)
      {
         throw ex;
      }
      try
      {
         if (config instanceof Player)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      catch (FormattedArgumentException ex)
      {
         throw ex;
      }
  
   }
   
   @Override
   public boolean apply(Object Input)
   {
      return isValidTarget((Entity)Input);
   }
}
