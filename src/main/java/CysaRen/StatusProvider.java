package CysaRen;

public interface StatusProvider {
   ResourceLocation getRenderer();

   boolean isAlive();

   int getLevel();

   float getYaw();

   float getPitch();

   float getSpeed();

   float getHealth();

   float getArmor();

   InventoryView getInventory();
}
