/*
 * Saves OpenGL and runtime state before rendering code runs and restores it afterwards, even when
 * the code throws. runFrame runs the subclass's onRender between pushState and popState. The saved
 * state and the pushed flag are static, so all instances share them: a push while already pushed
 * does nothing, and the next pop restores the state and clears the flag.
 */
package app.strings;

import CysaRen.GlRuntime;
import CysaRen.RenderResource;
import CysaRen.ServiceRegistry;
import CysaRen.CommandException;

import org.lwjgl.opengl.GL11;

/*@ OpenGL状态保护类 */
public abstract class GlStateGuard {
    private static RenderResource savedResource;
    private static boolean pushed = false;

    public final void runFrame() throws CommandException {
        pushState();
        try {
            onRender();
        } finally {
            popState();
        }
    }

    protected abstract void onRender() throws CommandException;

    public static void pushState() {
        if (pushed) {
            return;
        }
        ServiceRegistry.getSessionProvider().noOp();

        savedResource = GlRuntime.capture();

        GlRuntime.reset();

        // Pushes the attribute stack with the given mask and the client attribute stack with all
        // bits set (-1); popState pops the matrices first, then these.
        GL11.glPushAttrib(1048575);
        GL11.glPushClientAttrib(-1);

        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();

        // MODELVIEW is left as the current matrix mode, so onRender starts in it.
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        pushed = true;
    }

    public static void popState() {
        if (!pushed) {
            return;
        }
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();

        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();

        GL11.glPopClientAttrib();
        GL11.glPopAttrib();

        // A captured resource is restored, and the runtime is reset after it only if
        // resetAfterRestore is set; with nothing captured, the runtime is always reset.
        if (savedResource != null) {
            savedResource.restore();
            if (GlRuntime.resetAfterRestore) {
                GlRuntime.reset();
            }
        } else {
            GlRuntime.reset();
        }

        pushed = false;
    }
}
