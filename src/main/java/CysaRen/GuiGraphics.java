/*
 * Declares the drawing operations GUI code calls: viewport setup, pushing and popping state at a
 * block position, text, labels, entities and their shadows, tooltips, slots and overlays, and a
 * flush. The behaviour comes from implementations.
 */
package CysaRen;

public interface GuiGraphics {

	/**
	 * Takes a rectangle x, y, w, h plus two more sizes, vw and vh.
	 */
	public void setViewport(int x, int y, int w, int h, int vw, int vh);

	public void pushState(BlockPos position);

	public void popState(BlockPos position);

	public void drawText(String text, double x, double y, double r, float r1, float g);

	public void drawPlayerText(Player player, String text, double x, double y, double z, float r, float g);

	public void drawLabel(String label, double x, double y, double z, double factorSomething, double width, double height);

	public void drawEntity(Entity entity);

	public void drawEntityShadow(Entity entity);

	public void drawTooltip(String tooltip, BlockPos position);

	public void drawSlot(int id, BlockPos position, int scale);

	public void drawOverlay(int id, BlockPos position, int scale);

	public void drawPlayerSlot(Player player, int id, BlockPos position, int scale);

	public void flush();
}
