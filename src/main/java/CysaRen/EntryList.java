package CysaRen;

import java.util.ArrayList;

public class EntryList extends ArrayList {

	private static final String listKey = decode("");

	// Reverses the XOR applied to the embedded string
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 74;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 104;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public EntryList() {
	}

	public EntryList(NbtCompound tag) {
		readFrom(tag);
	}

	public ClickType findEntry(ItemStack origin, ItemStack alt, int count) {
		int i;
		try {
			if (count > 0 && count < size()) {
				ClickType progressTracker = (ClickType) get(count);
				if (!ItemStack.matches(origin, progressTracker.getOrigin())) {
					return null;
				}
				if (alt != null || progressTracker.hasAlternate()) {
					if (!progressTracker.hasAlternate()) {
						return null;
					}
					if (!ItemStack.matches(alt, progressTracker.getAlternate())) {
						return null;
					}
				}
				if (origin.stackSize < progressTracker.getOrigin().stackSize) {
					return null;
				}
				if (progressTracker.hasAlternate()) {
					if (alt.stackSize < progressTracker.getAlternate().stackSize) {
						return null;
					}
				}
				return progressTracker;
			}
			i = 0;
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		while (i < size()) {
			ClickType progressTracker = (ClickType) get(i);
			try {
				if (!ItemStack.matches(origin, progressTracker.getOrigin())) {
					i++;
					if (Config.debugFlag != 0) {
						break;
					}
					continue;
				}
				if (origin.stackSize >= progressTracker.getOrigin().stackSize) {
					if (progressTracker.hasAlternate() || alt != null) {
						if (progressTracker.hasAlternate()) {
							if (ItemStack.matches(alt, progressTracker.getAlternate())) {
								try {
									if (alt.stackSize >= progressTracker.getAlternate().stackSize) {
										return progressTracker;
									}
								} catch (FormattedArgumentException ex) {
									throw ex;
								}
							}
						}
					} else {
						return progressTracker;
					}
				}
			} catch (FormattedArgumentException ex) {
				throw ex;
			}
			i++;
			if (Config.debugFlag != 0) {
				return null;
			}
		}
		return null;
	}

	public void writeTo(PacketBuffer byteBuf) {
		byteBuf.writeByte((byte) (size() & 0xFF));
		int i = 0;
		while (i < size()) {
			ClickType progressTracker = (ClickType) get(i);
			byteBuf.writeItem(progressTracker.getOrigin());
			byteBuf.writeItem(progressTracker.getTarget());
			ItemStack itemStack = progressTracker.getAlternate();
			try {
				byteBuf.writeBoolean(itemStack != null);
				if (itemStack != null) {
					byteBuf.writeItem(itemStack);
				}
			} catch (FormattedArgumentException ex) {
				throw ex;
			}
			byteBuf.writeBoolean(progressTracker.isComplete());
			byteBuf.writeInt(progressTracker.getProgress());
			byteBuf.writeInt(progressTracker.getTotal());
			i++;
			if (Config.debugFlag != 0) {
				return;
			}
		}
	}

	public static EntryList readFromStream(PacketBuffer byteBuf) {
		EntryList entryList = new EntryList();
		int n = byteBuf.readByte() & 0xFF;
		int i = 0;
		while (i < n) {
			ItemStack origin = byteBuf.readItem();
			ItemStack item = byteBuf.readItem();
			ItemStack alt = null;
			if (byteBuf.readBoolean()) {
				alt = byteBuf.readItem();
			}
			boolean isComplete = byteBuf.readBoolean();
			int progress = byteBuf.readInt();
			int total = byteBuf.readInt();
			ClickType progressTracker = new ClickType(origin, alt, item, progress, total);
			try {
				if (isComplete) {
					progressTracker.useUp();
				}
				entryList.add(progressTracker);
				i++;
			} catch (FormattedArgumentException ex) {
				throw ex;
			}
			if (Config.debugFlag != 0) {
				break;
			}
		}
		return entryList;
	}

	public void readFrom(NbtCompound tag) {
		ListTag entries = tag.getList(listKey, 10);
		int i = 0;
		while (i < entries.size()) {
			NbtCompound entryTag = entries.get(i);
			add(new ClickType(entryTag));
			i++;
			if (Config.debugFlag != 0) {
				break;
			}
		}
	}

	public NbtCompound toTag() {
		NbtCompound tag = new NbtCompound();
		ListTag entries = new ListTag();
		int i = 0;
		while (i < size()) {
			ClickType progressTracker = (ClickType) get(i);
			entries.add(progressTracker.writeNbt());
			i++;
			if (Config.debugFlag != 0) {
				break;
			}
		}
		tag.put(listKey, entries);
		return tag;
	}

}
