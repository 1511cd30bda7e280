package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * Draws the entity a spawner behaviour spawns as a small turning copy, for spawners that are not block
 * entities (the spawner cart), inside the spawner block drawn centred on the origin. Turn speed and size are
 * the same as the spawner block's renderer; the entity stands on the block's floor.
 */
public class OverlayHelper {
    /** One entity for each kind shown, made the first time it is drawn. */
    private static final Map shownEntities = Maps.newHashMap();

    public static void draw(BehaviorController behavior, double x, double y, double z, float partialTicks) {
        String name = behavior.getEntityName();
        if (!shownEntities.containsKey(name)) {
            shownEntities.put(name, EntityLoader.createEntityByName(name, behavior.getLevel()));
        }

        Entity entity = (Entity)shownEntities.get(name);
        if (entity == null) {
            return;
        }

        float turn = ((float)(behavior.getLevel().getTotalTime() % 360L) + partialTicks) * 4.0F;
        float scale = 0.45F;
        GL11.glPushMatrix();
        GL11.glRotatef(turn, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -0.5F, 0.0F);
        GL11.glScalef(scale, scale, scale);
        entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        RenderManager.entityRenderer.renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
        GL11.glPopMatrix();
    }
}
