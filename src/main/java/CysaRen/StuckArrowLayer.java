package CysaRen;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class StuckArrowLayer implements QuadRenderer {

    private final LivingRenderer manager;

    public StuckArrowLayer(LivingRenderer manager) {
        this.manager = manager;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(LivingEntity config, float mouseX, float mouseY, float partialTicks, float extraX, float extraY, float scale, float opacity) {
        int count = config.getCount();
        if (count <= 0) return;

        Entity entity = new ArrowEntity(config.world, config.posX, config.posY, config.posZ);
        Random rand = new Random(config.getEntityId());

        LightingHelper.disableLighting();
        for (int i = 0; i < count; i++) {
            GL11.glPushMatrix();

            ModelPart box = manager.getModel().getRandomPart(rand);
            ModelBoxPiece data = (ModelBoxPiece) box.cubeList.get(rand.nextInt(box.cubeList.size()));
            box.postRender(1 / 16.0f);

            float offX = rand.nextFloat(), offY = rand.nextFloat(), offZ = rand.nextFloat();
            float sizeX = data.maxX - data.minX, sizeY = data.maxY - data.minY, sizeZ = data.maxZ - data.minZ;
            GL11.glTranslatef((data.minX + offX * sizeX) / 16, (data.minY + offY * sizeY) / 16, (data.minZ + offZ * sizeZ) / 16);

            // map to the range -1 to 1
            offX = offX * 2 - 1;
            offY = offY * 2 - 1;
            offZ = offZ * 2 - 1;
            // invert the direction
            offX *= -1;
            offY *= -1;
            offZ *= -1;
            float mag = MathHelper.sqrt(offX * offX + offZ * offZ);
            entity.rotationYaw = entity.prevRotationYaw = (float) (Math.atan2(offX, offZ) * 180 / 3.1415927410125732);
            entity.rotationPitch = entity.prevRotationPitch = (float) (Math.atan2(offY, mag) * 180 / 3.1415927410125732);

            manager.getRenderManager().renderEntity(entity, 0, 0, 0, 0, partialTicks);
            GL11.glPopMatrix();
        }

        LightingHelper.enableLighting();
    }
}
