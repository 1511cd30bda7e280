/*
 * Layer renderer that draws an extra model over an entity, but only when the entity, cast to
 * Inventory, reports that it is saddled. It binds the texture from the pen id, copies the base
 * model's attributes onto its own SnoutModel and renders that model.
 */
package CysaRen;

public class OutlineRenderer implements QuadRenderer
{

    private static final NamespacedId pen;

    private final LivingRenderer graphics;
    private final SnoutModel blur = new SnoutModel(0.5F);
    private static final String label;

    public OutlineRenderer(LivingRenderer renderPlayer)
    {
        this.graphics = renderPlayer;
    }

    @Override
    public void drawQuad(LivingEntity entity, float f, float f1, float f2, float f3, float f4, float f5, float f6)
    {
        // The cast throws ClassCastException for any entity that is not an Inventory.
        Inventory entityplayer = (Inventory) entity;
        if (!entityplayer.isSaddled())
        {
            return;
        }

        this.graphics.bindTexture(pen);
        // Before each render, the SnoutModel takes its attributes from the renderer's current
        // model.
        this.blur.setModelAttributes(this.graphics.getModel());
        this.blur.render(entityplayer, f, f1, f3, f4, f5, f6);

    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    // decodes the XOR-masked texture path
    static
    {
        char[] chars = "".toCharArray();
        int i = chars.length;

        for (int j = 0; i > j; ++j)
        {
            chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? '=' : j % 5 == 1 ? '=' : j % 5 == 2 ? 'p' : j % 5 == 3 ? 'P' : 'x'));
        }

        label = new String(chars).intern();
        // pen is built from label, so label must be assigned earlier in this block.
        pen = new NamespacedId(label);
    }
}
