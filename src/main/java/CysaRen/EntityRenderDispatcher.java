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
    private FontRenderer texture;
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public TicketManager currentEntity;
    public World currentWorld;
    public Entity currentEntityState;
    public float interpX;
    public float interpY;
    public double interpZ;
    public double interpPrevX;
    public double interpPrevY;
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

        for (Renderable w : (Collection<Renderable>) renderers.values())
        {
            w.setContext(this);
        }
    }

    public Renderable getRenderer(Class c)
    {
        Renderable w = (Renderable)renderers.get(c);

        // walk up the class hierarchy and cache the result, including misses
        if (w == null && c != BlockEntity.class)
        {
            w = getRenderer(c.getSuperclass());
            renderers.put(c, w);
        }

        return w;
    }

    public boolean hasRenderer(BlockEntity k)
    {
        return getRendererFor(k) != null;
    }

    public Renderable getRendererFor(BlockEntity k)
    {
        return k == null ? null : getRenderer(k.getClass());
    }

    public void setupFrame(World world, TicketManager manager, FontRenderer fontRenderer, Entity entity, float f)
    {
        if (currentWorld != world)
        {
            onTheme(world);
        }

        currentEntity = manager;
        currentEntityState = entity;
        texture = fontRenderer;
        interpX = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * f;
        interpY = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * f;
        interpZ = entity.prevPosX + (entity.posX - entity.prevPosX) * f;
        interpPrevX = entity.prevPosY + (entity.posY - entity.prevPosY) * f;
        interpPrevY = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * f;
    }

    public void renderEntity(BlockEntity k, float f)
    {
        if (k.getDistanceSq(interpZ, interpPrevX, interpPrevY) < k.getMaxRenderDistanceSq())
        {
            // packed light value: low part is block light, high part is sky light
            int i = currentWorld.setValue(k.getPos(), 0);
            int j = i % 65536;
            int l = i / 65536;
            BlendState.multiTexCoord2f(BlendState.texture1Unit, j / 1.0F, l / 1.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            BlockPos fx = k.getPos();
            draw(k, fx.getX() - renderPosX, fx.getY() - renderPosY, fx.getZ() - renderPosZ, f);
        }
    }

    public void draw(BlockEntity k, double d0, double d1, double d2, float f)
    {
        Renderable w = getRendererFor(k);

        if (w != null)
        {
            try
            {
                w.draw(k, d0, d1, d2, f);
            }
            catch (Throwable throwable)
            {
                CrashReport crashreport = CrashReport.fromThrowable(throwable, errorStrings[0]);
                k.addCrashInfo(crashreport.makeCategory(errorStrings[1]));
                throw new CrashReportException(crashreport);
            }
        }
    }

    public void onTheme(World k)
    {
        currentWorld = k;

        for (Renderable w : (Collection<Renderable>) renderers.values())
        {
            if (w != null)
            {
                w.setWorld(k);
            }
        }
    }

    public FontRenderer getTheme()
    {
        return texture;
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
