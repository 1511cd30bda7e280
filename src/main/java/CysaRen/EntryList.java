/*
 * Holds a list of ClickType entries, each with an origin stack, an optional alternate stack, a
 * target stack, a completed flag and progress and total counters. findEntry picks an entry that
 * the caller's stacks can pay for, either at a given index or by scanning from the start. writeTo
 * and readFromStream carry the list over a PacketBuffer in one fixed field order, and toTag and
 * readFrom carry it through an NbtCompound under listKey, so each pair must stay in step. When
 * Config.debugFlag is non-zero, every loop here stops after its first entry.
 */
package CysaRen;

import java.util.ArrayList;

public class EntryList extends ArrayList {

	/**
	 * Key under which toTag stores the entry list and readFrom looks it up; both methods must use
	 * this same key.
	 */
	private static final String listKey = decode("");

	// Reverses the XOR applied to the embedded string
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles through five values by position, so characters 0 and 5 use the same
			// key, and applying decode twice gives back the input.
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

	/**
	 * Builds the list from a tag in the form toTag writes.
	 */
	public EntryList(NbtCompound tag) {
		readFrom(tag);
	}

	/**
	 * Returns an entry the given stacks can pay for, or null. A count strictly between 0 and
	 * size() checks only that index. Any other count, including 0, scans from index 0 and returns
	 * the first fit. With size 3, count 2 checks entry 2 alone, while count 0 or 5 scans all
	 * three.
	 */
	public ClickType findEntry(ItemStack origin, ItemStack alt, int count) {
		int i;
		try {
			if (count > 0 && count < size()) {
				ClickType trade = (ClickType) get(count);
				if (!ItemStack.matches(origin, trade.getOrigin())) {
					return null;
				}
				// If either side has an alternate, both must have one and they must match, so an
				// alternate offered to an entry without one rejects it.
				if (alt != null || trade.hasAlternate()) {
					if (!trade.hasAlternate()) {
						return null;
					}
					if (!ItemStack.matches(alt, trade.getAlternate())) {
						return null;
					}
				}
				// Matching items is not enough: each supplied stack must hold at least as many
				// items as the entry asks, so 5 against a required 8 fails.
				if (origin.stackSize < trade.getOrigin().stackSize) {
					return null;
				}
				if (trade.hasAlternate()) {
					if (alt.stackSize < trade.getAlternate().stackSize) {
						return null;
					}
				}
				return trade;
			}
			i = 0;
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		while (i < size()) {
			ClickType trade = (ClickType) get(i);
			try {
				if (!ItemStack.matches(origin, trade.getOrigin())) {
					i++;
					if (Config.debugFlag != 0) {
						break;
					}
					continue;
				}
				// In the scan, an entry without an alternate fits only when alt is null, and an
				// entry with one needs a matching alt of enough size; failures fall through to the
				// next index.
				if (origin.stackSize >= trade.getOrigin().stackSize) {
					if (trade.hasAlternate() || alt != null) {
						if (trade.hasAlternate()) {
							if (ItemStack.matches(alt, trade.getAlternate())) {
								try {
									if (alt.stackSize >= trade.getAlternate().stackSize) {
										return trade;
									}
								} catch (FormattedArgumentException ex) {
									throw ex;
								}
							}
						}
					} else {
						return trade;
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
		// The count goes out as one byte, and readFromStream masks it with 0xFF, so it reads back
		// as 0 to 255.
		byteBuf.writeByte((byte) (size() & 0xFF));
		int i = 0;
		while (i < size()) {
			ClickType trade = (ClickType) get(i);
			// The field order (origin, target, alternate flag and stack, complete flag, progress,
			// total) must match the reads in readFromStream.
			byteBuf.writeItem(trade.getOrigin());
			byteBuf.writeItem(trade.getTarget());
			ItemStack alt = trade.getAlternate();
			try {
				byteBuf.writeBoolean(alt != null);
				if (alt != null) {
					byteBuf.writeItem(alt);
				}
			} catch (FormattedArgumentException ex) {
				throw ex;
			}
			byteBuf.writeBoolean(trade.isComplete());
			byteBuf.writeInt(trade.getProgress());
			byteBuf.writeInt(trade.getTotal());
			i++;
			if (Config.debugFlag != 0) {
				return;
			}
		}
	}

	public static EntryList readFromStream(PacketBuffer byteBuf) {
		EntryList entryList = new EntryList();
		// The mask makes a byte of -1 count as 255 entries rather than a negative number.
		int n = byteBuf.readByte() & 0xFF;
		int i = 0;
		while (i < n) {
			ItemStack origin = byteBuf.readItem();
			ItemStack target = byteBuf.readItem();
			ItemStack alt = null;
			if (byteBuf.readBoolean()) {
				alt = byteBuf.readItem();
			}
			boolean usedUp = byteBuf.readBoolean();
			int progress = byteBuf.readInt();
			int total = byteBuf.readInt();
			// The constructor takes alt before target, unlike the wire order.
			ClickType trade = new ClickType(origin, alt, target, progress, total);
			try {
				// The completed state is restored through useUp because the constructor call has
				// no argument for it.
				if (usedUp) {
					trade.useUp();
				}
				entryList.add(trade);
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
		// The 10 argument is the requested element type, and each element is then used as an
		// NbtCompound. Entries are appended, so calling this on a non-empty list keeps the old
		// ones.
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
			ClickType trade = (ClickType) get(i);
			// Each entry serializes itself, and readFrom rebuilds it with the
			// ClickType(NbtCompound) constructor.
			entries.add(trade.writeNbt());
			i++;
			if (Config.debugFlag != 0) {
				break;
			}
		}
		tag.put(listKey, entries);
		return tag;
	}

}
