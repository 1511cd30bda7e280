/*
 * Draws a toggleable panel that lists every active Config option, with some option keys rewritten
 * to show their current values. The constructor adds one child button with id 0, and onAction
 * flips the panel's visibility and that button's checked state together. drawSelf rebuilds the
 * list on each call, sizes the panel from the widest line and the line count, then draws the base
 * component, the lines and the children in that order. Both handlers do nothing unless
 * Config.instance.getBoolean(3) is true.
 */
package CysaRen;

import java.util.ArrayList;
import java.util.List;

public final class SettingsTooltipButton extends GuiComponent {

	final GameClient game;

	/**
	 * Filled once at class load, so every index used below must stay under 46.
	 */
	private final static String[] strings;

	// Decodes the XOR-obfuscated string table
	static {
		final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		strings = new String[46];
		// Each char is XORed with a mask picked by its position mod 5, so the masks repeat every
		// five chars; for example, index 7 gives 7 % 5 = 2, mask 113.
		for (int n = 0; n < strings.length; n++) {
			final char[] cs = encoded[n].toCharArray();
			for (int k = 0; k < cs.length; k++) {
				int mask;
				switch (k % 5) {
				case 0:
					mask = 51;
					break;
				case 1:
					mask = 67;
					break;
				case 2:
					mask = 113;
					break;
				case 3:
					mask = 31;
					break;
				default:
					mask = 120;
					break;
				}
				cs[k] = (char) (cs[k] ^ mask);
			}
			strings[n] = new String(cs).intern();
		}
	}

	public SettingsTooltipButton(final GameClient client, final int x, final int y,
			final boolean shown) {
		// Width and height start at zero because drawSelf sets both on every draw.
		super(client, strings[45], x, y, 0, 0);
		this.game = client;
		visible = shown;
		// Id 0 is the id onAction checks, and checked starts equal to the initial visibility so
		// the two stay in step.
		final GuiButton button = new GuiButton(client, this, 0, 12, 4, strings[44]);
		children.add(button);
		button.checked = shown;
	}

	@Override
	public void onAction(final int id, final GuiComponent comp) {
		// While this flag is off, clicks are ignored and visibility keeps its last value.
		if (!Config.instance.getBoolean(3)) {
			return;
		}
		if (id == 0) {
			visible = !visible;
			((GuiButton) comp).checked = visible;
		}
	}

	@Override
	public void drawSelf(final int mx, final int my) {
		if (!Config.instance.getBoolean(3)) {
			return;
		}
		// Minimum width is 100, and it grows to the widest line plus 8 pixels of padding.
		int tw = 100;
		int i = 0;
		final List<String> lines = new ArrayList<String>();
		for (final Config opt : Config.values()) {
			if (opt.getState()) {
				// options with these keys are not listed
				if ((opt.key.equalsIgnoreCase(strings[2]))
						|| (opt.key.equalsIgnoreCase(strings[1]))
						|| (opt.key.equalsIgnoreCase(strings[20])))
					;
				else {
					// i counts the listed lines, so it always equals lines.size() and drives the
					// height below.
					++i;
					String val = opt.key;
					// Each replaceValue call changes val only if that option is active and its key
					// occurs in val, so a key that appears inside another key is also rewritten.
					val = replaceValue(val, Config.LEVEL,
							strings[40] + Config.LEVEL.getInt(0));
					// Any value other than 0 or 1 falls through to strings[23].
					val = replaceValue(val, Config.SWITCH_MODE,
							strings[6]
									+ (Config.SWITCH_MODE.getInt(0) == 1 ? strings[29]
											: (Config.SWITCH_MODE.getInt(0) == 0 ? strings[32] : strings[23])));
					val = replaceValue(val, Config.PRESET,
							strings[41]
									+ (Config.PRESET.getInt(0) == 2 ? strings[15]
											: (Config.PRESET.getInt(0) == 1 ? strings[12]
													: (Config.PRESET.getInt(0) == 0 ? strings[14]
															: strings[8]))));
					// Values 2 and 3 give the same text, and values outside 0 to 3 give
					// strings[21].
					val = replaceValue(val, Config.STRATEGY,
							strings[19]
									+ (Config.STRATEGY.getInt(0) == 3 ? strings[43]
											: (Config.STRATEGY.getInt(0) == 2 ? strings[43]
													: (Config.STRATEGY.getInt(0) == 1 ? strings[4]
															: (Config.STRATEGY.getInt(0) == 0 ? strings[11]
																	: strings[21])))));
					val = replaceValue(val, Config.TOGGLE_MODE,
							strings[16]
									+ (Config.TOGGLE_MODE.getInt(0) == 1 ? strings[29]
											: (Config.TOGGLE_MODE.getInt(0) == 0 ? strings[32] : strings[23])));
					val = replaceValue(val, Config.SOURCE,
							strings[7]
									+ (Config.SOURCE.getInt(0) == 0 ? strings[11] : strings[37]));
					val = replaceValue(val, Config.SCALE,
							strings[18] + Config.SCALE.getInt(0) + strings[42]);
					// The float value is appended only when int slot 0 is 0.
					val = replaceValue(val, Config.LIMIT,
							strings[31]
									+ (Config.LIMIT.getInt(0) == 0 ? strings[35]
											+ Config.LIMIT.getFloat(0) + ""
											: strings[36]));
					val = replaceValue(val, Config.FILTER_MODE,
							strings[22]
									+ (Config.FILTER_MODE.getInt(0) == 1 ? strings[29]
											: (Config.FILTER_MODE.getInt(0) == 0 ? strings[32] : strings[23])));
					val = replaceValue(val, Config.STRENGTH,
							strings[30] + Config.STRENGTH.getFloat(0));
					val = replaceValue(val, Config.QUALITY,
							strings[3]
									+ (Config.QUALITY.getInt(0) == 1 ? strings[39]
											: (Config.QUALITY.getInt(0) == 0 ? strings[34] : strings[23])));
					// Modes 1 and 2 share one text, and mode 0 also appends int slot 1.
					val = replaceValue(val, Config.RATE,
							strings[9]
									+ (Config.RATE.getInt(0) == 1 ? strings[0]
											: (Config.RATE.getInt(0) == 2 ? strings[0]
													: (Config.RATE.getInt(0) == 0
															? strings[17] + Config.RATE.getInt(1)
															: strings[33]))));
					val = replaceValue(val, Config.STYLE, strings[5]
							+ (Config.STYLE.getInt(0) == 0 ? strings[37] : strings[25]));
					val = replaceValue(val, Config.SMOOTHING,
							strings[27]
									+ (Config.SMOOTHING.getInt(0) == 0 ? strings[11] : strings[10]));
					val = replaceValue(val, Config.FACTOR,
							strings[38] + Config.FACTOR.getFloat(0));
					val = replaceValue(val, Config.floatOption,
							strings[26] + Config.floatOption.getFloat(0));
					val = replaceValue(val, Config.FEATURE,
							strings[28]
									+ (Config.FEATURE.getInt(0) == 1 ? strings[39]
											: (Config.FEATURE.getInt(0) == 0 ? strings[32] : strings[23])));
					val = replaceValue(val, Config.flagOption,
							strings[24]
									+ (Config.flagOption.getBoolean(0) ? strings[13] : strings[11]));
					lines.add(val);
					tw = Math.max(tw, game.fontRenderer.getStringWidth(val) + 8);
				}
			}
		}
		width = tw;
		// The height is a 17-pixel header plus 15 per line; for example, 3 lines give 17 + 45 =
		// 62.
		height = (i == 0 ? 17 : (17 + i * 15));
		// The panel is disabled when there is nothing to list.
		enabled = (i != 0);
		// The base is drawn first so the text lands on top of it.
		super.drawSelf(mx, my);
		for (int i2 = 0; i2 != lines.size(); ++i2) {
			// Line i2 sits at y + 21 + 15 * i2, so the second line is at y + 36, just below the
			// header.
			game.fontRenderer.drawStringWithShadow(game.highlightColor + lines.get(i2), x + 5,
					y + 21 + i2 * 15, -1);
		}
		// Children are drawn last so the toggle button stays visible over the text.
		drawChildren(mx, my);
	}

	/**
	 * The val is returned unchanged when opt is inactive, and String.replace swaps every literal
	 * occurrence of the key without treating it as a pattern.
	 */
	public String replaceValue(String val, final Config opt, final String replacement) {
		if (opt.getState()) {
			val = val.replace(opt.key, replacement);
		}
		return val;
	}
}
