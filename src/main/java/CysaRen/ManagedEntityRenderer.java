package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.opengl.GL11;

/** Draws the mob spawner block entity: a small copy of the kind of entity it spawns, turning slowly in its cage. */
public class ManagedEntityRenderer extends Renderable {
    /** One entity for each kind shown, made the first time a spawner of that kind is drawn. */
    private final Map shownEntities = Maps.newHashMap();

    public void renderSpawner(ManagedEntity spawner, double x, double y, double z, float partialTicks) {
        BehaviorController behavior = spawner.getBehavior();
        String name = behavior.getEntityName();
        if (!this.shownEntities.containsKey(name)) {
            this.shownEntities.put(name, EntityLoader.createEntityByName(name, behavior.getLevel()));
        }

        Entity entity = (Entity)this.shownEntities.get(name);
        if (entity == null) {
            return;
        }

        float turn = ((float)(behavior.getLevel().getTotalTime() % 360L) + partialTicks) * 4.0F;
        float scale = 0.45F;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x + 0.5F, (float)y + 0.4F, (float)z + 0.5F);
        GL11.glRotatef(turn, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -0.4F, 0.0F);
        GL11.glScalef(scale, scale, scale);
        entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        RenderManager.entityRenderer.renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
        GL11.glPopMatrix();
    }

    @Override
    public void draw(BlockEntity tile, double x, double y, double z, float partialTicks) {
        this.renderSpawner((ManagedEntity)tile, x, y, z, partialTicks);
    }
}
