package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The hound's four-legged model following its hound, and the cart renderers the render manager hands out. */
public class EntitiesAiRenderTest {

    @Test
    public void houndModelHoldsItsTailStillWhileTheHoundHasATarget() {
        World world = new TestWorld();
        HoundEntity hound = new HoundEntity(world);
        QuadrupedModel model = new QuadrupedModel();
        model.setLivingAnimations(hound, 0.0F, 1.0F, 0.0F);
        assertNotEquals(0.0F, model.tail.rotateAngleY, 0.0F);
        hound.setAttackTarget(new HoundEntity(world));
        model.setLivingAnimations(hound, 0.0F, 1.0F, 0.0F);
        assertEquals(0.0F, model.tail.rotateAngleY, 0.0F);
    }

    @Test
    public void houndModelSwaysTheBodyOnlyAfterTheHoundLeavesWater() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        HoundEntity hound = new HoundEntity(world);
        hound.setPosition(0.5D, 64.0D, 0.5D);
        QuadrupedModel model = new QuadrupedModel();
        world.setBlockState(pos, Blocks.water);
        hound.onUpdate();
        model.setLivingAnimations(hound, 0.0F, 0.0F, 0.5F);
        assertEquals(0.0F, model.body.rotateAngleZ, 0.0F);
        world.setBlockState(pos, Blocks.air);
        for (int tick = 0; tick < 5; ++tick) {
            hound.onUpdate();
        }
        model.setLivingAnimations(hound, 0.0F, 0.0F, 0.5F);
        assertNotEquals(0.0F, model.body.rotateAngleZ, 0.0F);
    }

    @Test
    public void spawnerCartGetsItsOwnRendererAndOtherCartsThePlainOne() {
        RenderManager manager = new RenderManager(null);
        World world = new TestWorld();
        assertSame(SpawnableEntityRenderer.class, manager.getEntityRenderObject(new SpawnableEntity(world)).getClass());
        assertSame(ProjectileItemRenderer.class, manager.getEntityRenderObject(new TetherableEntity(world)).getClass());
    }
}
