/*
 * Declares operations with no implementation here: filling rectangles and drawing text at pixel
 * positions, and mapping a pixel back to an index. It also binds and reads a player handle and
 * reads a scale, center, rotation and distance. Further methods set an index, label, hint, width
 * limit and column.
 */
package CysaRen;

import java.util.ArrayList;

public interface TextEditor
{
	void clearContents();

	int bindTarget(ShadowPlayerHandle targetEntity);

	void addListener(InputListener inputListener);

	void fillArea(int x, int y, int width, int height, int color);

	int drawText(String outputText, int x, int y);

	int indexOfPoint(int pixelX, int pixelY, int outputHeight);

	ArrayList<PhysicsBody> getEntries();

	int getCursorIndex();

	ShadowPlayerHandle getTarget();

	float getScale();

	double getCenterX();

	double getCenterY();

	float getRotation();

	double getDistance();

	int getWidth();

	int getHeight();

	int getOffsetX();

	int indexOfName(String name);

	int getSlotCount();

	int getLineCount();

	String getTitle();

	boolean isVisible();

	boolean isEnabled();

	boolean isFocused();

	void refresh();

	void reset();

	void updateRange(int minX, int minY, int maxY);

	void flush();

	void setIndex(int newIndex);

	void setLabel(String newLabel);

	void setHint(String hintText);

	String formatLabel(String text, int level);

	void commit();

	String getSerialized();

	void setWidthLimit(int maxWidth);

	void setColumn(int column);

	public void fillRegion(int x, int y, int z);
}
