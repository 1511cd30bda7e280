package CysaRen;

public interface StatusProvider {
   NamespacedId getRenderer();

   boolean isAlive();

   int getLevel();

   float getYaw();

   float getPitch();

   float getSpeed();

   float getHealth();

   float getArmor();

   LayerType getInventory();
}
