/*
 * Shows a three-button confirmation dialog whose texts come from a table of label keys. The table
 * is decoded once in a static initializer and translated per instance. The isTemp flag picks
 * between two sets of message, yes and no labels, while the middle-button and title labels are
 * shared. The middle button copies the constructor's titleKey to the system clipboard, and every
 * press then tells the parent listener whether the yes button was the one pressed.
 */
package CysaRen;

public class ConfirmDialogScreen extends ConfirmScreen {

	/**
	 * Title displayed for the confirmation dialog.
	 */
	private final String titleText;

	/** The text shown for the middle button. */
	private final String secondButtonText;

    private final String argument;

    /**
	 * Whether the title label should be present on the confirmation dialog
	 */
	private boolean showTitle = true;

	/**
	 * Label indexes used are message 7 or 4, yes 1 or 3, and no 2 or 0, taking the first of each
	 * pair when isTemp is true. Index 6 is the middle button and 5 is the title.
	 */
	public ConfirmDialogScreen(ConfirmListener parent, String titleKey, int idx, boolean isTemp) {
		super(parent, I18n.translate(isTemp ? labels[7] : labels[4])
				, titleKey, idx);
		this.yesText = I18n.translate(isTemp ? labels[1] : labels[3]);
		this.noText = I18n.translate(isTemp ? labels[2] : labels[0]);
		this.secondButtonText = I18n.translate(labels[6]);
		this.titleText = I18n.translate(labels[5]);
		this.argument = titleKey;
	}

	/**
	 * Adds the buttons to the screen.
	 */
	@Override
	public void initGui() {
		// Buttons are 100 wide and placed 105 apart, leaving 5-pixel gaps. With width 480 their
		// left edges are 77, 182 and 287, all at height / 6 + 96. The ids are yes 0, middle 2, no
		// 1.
		this.buttons.add(new ButtonWidget(0, width / 3 - 83 + 0, height / 6 + 96, 100, 20,
				yesText));
		this.buttons.add(new ButtonWidget(2, width / 3 - 83 + 105, height / 6 + 96, 100, 20,
				secondButtonText));
		this.buttons.add(new ButtonWidget(1, width / 3 - 83 + 210, height / 6 + 96, 100, 20,
				noText));
	}

	@Override
	protected void buttonPressed(ButtonWidget button) {
		// The middle button does not return early, so the parent is still called, with false as
		// the first argument.
		if (button.buttonId == 2) confirmAction();
		
		parent.onInputState(button.buttonId == 0, buttonId);
	}
	
	public void confirmAction() {
		callbackWith(argument);
	}

	/** Puts the text on the system clipboard. */
	private static void callbackWith(String text) {
		// Any clipboard failure, such as a headless AWT environment, is swallowed so the press
		// still reaches the parent.
		try {
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(text), null);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Draws the screen and all the components in it. Args : mouseX, mouseY,
	 * renderPartialTicks
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		super.drawScreen(mouseX, mouseY, partialTicks);
		// The title is drawn after super so it sits over the base screen. hideTitle turns it off
		// and nothing here turns it back on.
		if (this.showTitle) {
			drawCenteredString(fontRenderer, titleText, width / 2, 110, 16764108);
		}
	}

	public void hideTitle() {
		this.showTitle = false;
	}
	
	private static final String[] labels;
	
	static {
		// XOR-decodes the label keys, one entry per pass.
		String[] l = new String[8];
		int i = 0;
		int phase = -1;
		String encoded = "";
		decode: while(true) {
			char[] chars = encoded.toCharArray();
			for (int position = 0; position < chars.length; position++) {
				// The key repeats every five characters, so positions 0, 5 and 10 share one key.
				chars[position] ^= switch (position % 5) {
				case 0 -> 104;
				case 1 -> 73;
				case 2 -> 27;
				case 3 -> 92;
				default -> 101;
				};
			}
			String decoded = new String(chars).intern();

			// There are eight passes. Phase -1 fills index 0, each phase n from 0 to 5 fills index
			// n + 1 and advances, and phase 6 fills index 7 and leaves the loop.
			switch (phase) {
			case 0 -> {
				l[i] = decoded;
				encoded = "";
				i = 2;
				phase = 1;
			}
			case 1 -> {
				l[i] = decoded;
				encoded = "";
				i = 3;
				phase = 2;
			}
			case 2 -> {
				l[i] = decoded;
				encoded = "";
				i = 4;
				phase = 3;
			}
			case 3 -> {
				l[i] = decoded;
				encoded = "";
				i = 5;
				phase = 4;
			}
			case 4 -> {
				l[i] = decoded;
				encoded = "";
				i = 6;
				phase = 5;
			}
			case 5 -> {
				l[i] = decoded;
				encoded = "";
				i = 7;
				phase = 6;
			}
			case 6 -> {
				l[i] = decoded;
				break decode;
			}
			default -> {
				l[i] = decoded;
				encoded = "";
				i = 1;
				phase = 0;
			}
			}
		}
		labels = l;

	}


}
