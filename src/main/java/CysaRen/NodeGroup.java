/*
 * Presents a scrolling list made of one entry per hotbar in storage, a fixed message entry, and
 * then one entry per LAN server. Slot indices run through the leading list, the center entry and
 * the trailing list in that order. A single selected index, -1 for none, marks one of them.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class NodeGroup extends AbstractSlotPanel {

	private final MultiplayerScreen owner;

	private final List leadingChildren;

	private final List trailingChildren;

	private final TileVisitor centerChild;

	private int selectedIndex;

	public NodeGroup(MultiplayerScreen owner, GameClient client, int minX, int maxX, int width, int height, int size) {
		super(client, minX, maxX, width, height, size);
		leadingChildren = Lists.newArrayList();
		trailingChildren = Lists.newArrayList();
		centerChild = new MessageOverlay();
		selectedIndex = -1;
		this.owner = owner;
	}

	/**
	 * With 2 leading and 3 trailing entries, index 1 is leading[1], 2 is the center and 4 maps to
	 * trailing[1]; an index past the end throws from the list.
	 */
	@Override
	public TileVisitor getSlot(int index) {
		if (index < leadingChildren.size()) {
			return (TileVisitor)leadingChildren.get(index);
		}
		index -= leadingChildren.size();
		if (index == 0) {
			return centerChild;
		}
		index--;
		return (TileVisitor)trailingChildren.get(index);
	}

	@Override
	protected int getItemCount() {
		// The +1 counts the center entry, so the count is at least 1 even when both lists are
		// empty.
		return leadingChildren.size() + 1 + trailingChildren.size();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	protected boolean isSelected(int index) {
		return index == selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void populateLeading(HotbarStorage storage) {
		final int showAliases = Config.FLAG;
		leadingChildren.clear();
		int i = 0;
		while (i < storage.size()) {
			leadingChildren.add(new LeadingSlot(owner, storage.getHotbar(i)));
			++i;
			if (showAliases != 0) {
				break;
			}
		}
	}

	public void populateTrailing(List children) {
		final int showAliases = Config.FLAG;
		trailingChildren.clear();
		for (final LanServer child : (List<LanServer>)children) {
			trailingChildren.add(new ContainerSlotHandler(owner, child));
			if (showAliases != 0) {
				break;
			}
		}
	}

	@Override
	protected int getScrollBarX() {
		return super.getScrollBarX() + 30;
	}

	@Override
	public int getListWidth() {
		return super.getListWidth() + 85;
	}
}
