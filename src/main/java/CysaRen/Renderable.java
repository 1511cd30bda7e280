/*
 * Base for block-entity renderers, which reach textures, the world and the font renderer through a
 * dispatcher. setContext must run before these helpers, because they read the context directly.
 */
package CysaRen;

public abstract class Renderable {
	protected EntityRenderDispatcher context;
	
	public abstract void draw(BlockEntity tile, double x, double y, double z, float anim);
	
	protected void bindTexture(NamespacedId texture) {
		TicketManager batch;
		// Binding is skipped when the dispatcher has no texture manager.
		if ((batch = this.context.textureManager) != null) {
			batch.activate(texture);
		}
		
	}
	
	protected World getWorld() {
		return this.context.currentWorld;
	}
	
	public void setContext(EntityRenderDispatcher ctx) {
		this.context = ctx;
	}
	
	public void setWorld(World world) {
	}
	
	public FontRenderer getFontRenderer() {
		return this.context.getFontRenderer();
	}
}
