/*
 * A monster-category block that, while the renderer state is off, has a lowered top and slows
 * entities moving through it.
 */
package CysaRen;

public class SlowingBlock extends BlockState {
    public SlowingBlock() {
        super(RenderStateBuilder.fallbackState);
        this.setCategory(Category.MONSTER);
    }

    @Override
    public BoundingBox getCollisionShape(World environment, BlockPos location) {
        if(Config.renderer.getState()) {
            return super.getCollisionShape(environment, location);
        } else {
            // A full cell with its top cut by 1/8: at y = 10 the box spans 10 to 10.875.
            return new BoundingBox(location.getX(), location.getY(), location.getZ(), location.getX() + 1, (location.getY() + 1) - 1F / 8F, location.getZ() + 1);
        }
    }

    @Override
    public void slowEntity(World environment, BlockPos location, Entity entity) {
        if(Config.renderer.getState()) {
            return;
        }
        
        // Only horizontal motion drops to 40% of its value; vertical motion is left alone.
        entity.motionX *= 0.4D;
        
        entity.motionZ *= 0.4D;
    }

    @Override
    public int getTypeId() {
        return 43;
    }
}
