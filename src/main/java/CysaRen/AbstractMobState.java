package CysaRen;

public abstract class AbstractMobState implements StatusProvider {
   protected final NamespacedId owner;
   protected float speed = 1.0F;
   protected float scale = 1.0F;
   protected float width;
   protected float height;
   protected float depth;
   protected boolean visible = false;
   protected int count = 0;
   protected LayerType layer;

   protected AbstractMobState(NamespacedId owner) {
      this.layer = LayerType.DEFAULT;
      this.owner = owner;
   }

   @Override
   public NamespacedId getRenderer() {
      return this.owner;
   }

   @Override
   public boolean isAlive() {
      return this.visible;
   }

   @Override
   public int getLevel() {
      return this.count;
   }

   @Override
   public float getYaw() {
      return this.speed;
   }

   @Override
   public float getPitch() {
      return this.scale;
   }

   @Override
   public float getSpeed() {
      return this.width;
   }

   @Override
   public float getHealth() {
      return this.height;
   }

   @Override
   public float getArmor() {
      return this.depth;
   }

   @Override
   public LayerType getInventory() {
      return this.layer;
   }
}
