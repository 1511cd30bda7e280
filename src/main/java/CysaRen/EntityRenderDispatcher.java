/*
 * Maps block entity classes to renderers and draws each block entity relative to the camera,
 * through the single instance built in the static block. setupFrame records the world, texture
 * manager, font renderer and an interpolated viewer position. renderEntity then culls by squared
 * distance, sets the lightmap coordinates and calls draw, which finds the renderer by class and
 * turns any failure into a crash report. Lookups for unregistered subclasses fall back to the
 * nearest registered superclass, and the result is cached in the same map.
 */
package CysaRen;

import client.BlendState;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class EntityRenderDispatcher
{
    private Map renderers;
    public static EntityRenderDispatcher instance;
    private FontRenderer fontRenderer;
    /**
     * Camera offsets are subtracted from block positions in renderEntity, so renderers receive
     * coordinates relative to the camera.
     */
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public TicketManager textureManager;
    public World currentWorld;
    public Entity viewEntity;
    public float entityYaw;
    public float entityPitch;
    /**
     * renderEntity measures distance from this viewer position, so setupFrame has to run before it
     * in each frame.
     */
    public double entityX;
    public double entityY;
    public double entityZ;
    /**
     * Index 0 is the crash description and index 1 is the crash category name; draw uses both.
     */
    private static final String[] errorStrings;

    private EntityRenderDispatcher()
    {
        renderers = Maps.newHashMap();
        renderers.put(EquipmentContainer.class, new SignRenderer());
        renderers.put(ManagedEntity.class, new ManagedEntityRenderer());
        renderers.put(FadingBlockEntity.class, new EffectRenderer());
        renderers.put(HandSlot.class, new ExtendedBlockEntityRenderer());
        renderers.put(ChestLidEntity.class, new ChestLidRenderer());
        renderers.put(WanderingMob.class, new ArrowRenderer());
        renderers.put(DerivedStub.class, new PortalRenderer());
        renderers.put(LivingBlockEntity.class, new HaloRenderer());
        renderers.put(SkullBlockEntity.class, new SkullRenderer());

        // Each renderer gets this dispatcher as its context. No null values exist at this point,
        // because getRenderer only caches misses later.
        for (Renderable renderer : (Collection<Renderable>) renderers.values())
        {
            renderer.setContext(this);
        }
    }

    public Renderable getRenderer(Class type)
    {
        Renderable renderer = (Renderable)renderers.get(type);

        // walk up the class hierarchy and cache the result, including misses
        if (renderer == null && type != BlockEntity.class)
        {
            // A subclass of SkullBlockEntity with no entry of its own resolves to SkullRenderer
            // and is stored under the subclass, so the next lookup is a single map hit. The walk
            // stops at BlockEntity.
            renderer = getRenderer(type.getSuperclass());
            renderers.put(type, renderer);
        }

        return renderer;
    }

    public boolean hasRenderer(BlockEntity blockEntity)
    {
        return getRendererFor(blockEntity) != null;
    }

    public Renderable getRendererFor(BlockEntity blockEntity)
    {
        return blockEntity == null ? null : getRenderer(blockEntity.getClass());
    }

    public void setupFrame(World world, TicketManager manager, FontRenderer fontRenderer, Entity entity, float partialTicks)
    {
        // Renderers are told about a new world only when the world changes, not on every frame.
        if (currentWorld != world)
        {
            setWorld(world);
        }

        textureManager = manager;
        viewEntity = entity;
        this.fontRenderer = fontRenderer;
        // Interpolates linearly between the last tick and the current one: prevRotationYaw 10,
        // rotationYaw 20 and partialTicks 0.25 give 12.5.
        entityYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        entityPitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        entityX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        entityY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
        entityZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
    }

    public void renderEntity(BlockEntity blockEntity, float partialTicks)
    {
        // Both sides are squared, so no square root is needed. Block entities at or beyond the
        // limit are skipped entirely.
        if (blockEntity.getDistanceSq(entityX, entityY, entityZ) < blockEntity.getMaxRenderDistanceSq())
        {
            // packed light value: low part is block light, high part is sky light
            int i = currentWorld.setValue(blockEntity.getPos(), 0);
            // For a packed value of 15728880, j is 15728880 % 65536 = 240 and l is 15728880 /
            // 65536 = 240.
            int j = i % 65536;
            int l = i / 65536;
            BlendState.multiTexCoord2f(BlendState.texture1Unit, j / 1.0F, l / 1.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            BlockPos pos = blockEntity.getPos();
            draw(blockEntity, pos.getX() - renderPosX, pos.getY() - renderPosY, pos.getZ() - renderPosZ, partialTicks);
        }
    }

    public void draw(BlockEntity blockEntity, double x, double y, double z, float partialTicks)
    {
        Renderable renderer = getRendererFor(blockEntity);

        if (renderer != null)
        {
            try
            {
                renderer.draw(blockEntity, x, y, z, partialTicks);
            }
            catch (Throwable throwable)
            {
                // Any Throwable, errors included, is wrapped together with the block entity's
                // details and rethrown as a CrashReportException.
                CrashReport crashreport = CrashReport.fromThrowable(throwable, errorStrings[0]);
                blockEntity.addCrashInfo(crashreport.makeCategory(errorStrings[1]));
                throw new CrashReportException(crashreport);
            }
        }
    }

    public void setWorld(World world)
    {
        currentWorld = world;

        for (Renderable renderer : (Collection<Renderable>) renderers.values())
        {
            // getRenderer stores cached misses as null values, so the map can hold nulls by now.
            if (renderer != null)
            {
                renderer.setWorld(world);
            }
        }
    }

    public FontRenderer getFontRenderer()
    {
        return fontRenderer;
    }

    static
    {
        String as[] = new String[2];
        int i = -1;
        String as1[] = as;
        int j = 0;
        String s = "";

        // each pass XOR-decodes one entry with a five-character key
        decode:
        do
        {
            char ac[] = s.toCharArray();
            int k = 0;
            int l = ac.length;

            // an empty text has nothing to decode
            while (l > k)
            {
                char c0 = ac[k];
                char c = (new char[] {
                    'p', '\004', 'd', '\002', 'o'
                })[k % 5];
                ac[k] = (char)(c0 ^ c);
                k++;
            }

            String s1 = (new String(ac)).intern();
            // On the first pass i is -1, so the entry goes to index 0 and i becomes 0. The second
            // pass hits case 0, stores at index 1 and leaves the loop, which fills both entries.
            switch (i)
            {
                case 0:
                    as1[j++] = s1;
                    break decode;
            }

            as1[j++] = s1;
            as1 = as;
            j = 1;
            s = "";
            i = 0;
        }
        while (true);

        errorStrings = as;
        instance = new EntityRenderDispatcher();
    }
}
