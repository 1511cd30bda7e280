package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;

class EnchantmentPanel extends AbstractScrollingList {

	public EnchantmentPanel(final MainMenuScreen screen) {
		super(screen);
		this.screen2 = screen;
		this.entries = Lists.newArrayList();
		for (final RegisteredItem o : ActionTypes.items) {
			boolean enabled = false;
			final int type = ItemType.indexOf(o.getCategory());
			if (screen.listener.getStatValue(o) > 0 || (ActionTypes.primaryItems[type] != null && screen.listener.getStatValue(ActionTypes.primaryItems[type]) > 0) || (ActionTypes.secondaryItems[type] != null && screen.listener.getStatValue(ActionTypes.secondaryItems[type]) > 0)) {
				enabled = true;
			}
			if (enabled) {
				this.entries.add(o);
			}
		}
		this.sorter = new EntrySorter(this, screen);
	}

	@Override
	protected void drawSlot(final int x, final int y, final Tessellator tessellator) {
		super.drawSlot(x, y, tessellator);
		if (this.pressedIndex == 0) {
			this.screen2.drawTexturedRect((x + 115 - 18) + 1, y + 1 + 1, 72, 18);
		} else {
			this.screen2.drawTexturedRect((x + 115 - 18), y + 1, 72, 18);
		}
		if (this.pressedIndex == 1) {
			this.screen2.drawTexturedRect((x + 165 - 18) + 1, y + 1 + 1, 18, 18);
		} else {
			this.screen2.drawTexturedRect((x + 165 - 18), y + 1, 18, 18);
		}
		if (this.pressedIndex == 2) {
			this.screen2.drawTexturedRect((x + 215 - 18) + 1, y + 1 + 1, 36, 18);
		} else {
			this.screen2.drawTexturedRect((x + 215 - 18), y + 1, 36, 18);
		}
	}

	@Override
	protected void drawSlot(final int index, final int x, final int y, final int slotHeight, final Tessellator tessellator, final int mouseX, final int mouseY) {
		final RegisteredItem o = this.getEntry(index);
		final ItemType ic = o.getCategory();
		this.screen2.drawPanel(x + 40, y, ic);
		final int type = ItemType.indexOf(ic);
		this.drawLabel(ActionTypes.primaryItems[type], x + 115, y, index % 2 == 0);
		this.drawLabel(ActionTypes.secondaryItems[type], x + 165, y, index % 2 == 0);
		this.drawLabel(o, x + 215, y, index % 2 == 0);
	}

	@Override
	protected String getEntryLabel(final int index) {
		if (index == 1) {
			return EnchantmentPanel.strings[2];
		}
		if (index == 2) {
			return EnchantmentPanel.strings[1];
		}
		return EnchantmentPanel.strings[0];
	}

	final MainMenuScreen screen2;
	private static final String[] strings;

	// Decodes the XOR-masked string table.
	static {
		String[] decrypted;
		String obfuscated;
		char[] chars, charArray;
		int size, counter;
		decode:
		for (decrypted = new String[3], obfuscated = "", size = -1;;) {
			switch (size) {
				default: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'q';
								break;
							}
							case 1: {
								decryptedChar = '?';
								break;
							}
							case 2: {
								decryptedChar = '\u007f';
								break;
							}
							case 3: {
								decryptedChar = '\u0018';
								break;
							}
							default: {
								decryptedChar = ':';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[0] = new String(chars).intern();
					obfuscated = "";
					size = 0;
					continue;
				}
				case 0: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'q';
								break;
							}
							case 1: {
								decryptedChar = '?';
								break;
							}
							case 2: {
								decryptedChar = '\u007f';
								break;
							}
							case 3: {
								decryptedChar = '\u0018';
								break;
							}
							default: {
								decryptedChar = ':';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[1] = new String(chars).intern();
					obfuscated = "";
					size = 1;
					continue;
				}
				case 1: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'q';
								break;
							}
							case 1: {
								decryptedChar = '?';
								break;
							}
							case 2: {
								decryptedChar = '\u007f';
								break;
							}
							case 3: {
								decryptedChar = '\u0018';
								break;
							}
							default: {
								decryptedChar = ':';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[2] = new String(chars).intern();
					break decode;
				}
			}
		}
		strings = decrypted;
	}
}
