/*
 * Screen that edits a layered generation setting held as a parsed GenerationSettings object and
 * hands its text form back to the CreateWorldScreen that opened it. The constructor parses the
 * incoming text, and initGui builds the buttons and a ListScroller over the layers. buttonPressed
 * applies the chosen action, then rebuilds the settings and refreshes button states. Labels come
 * from a string table filled once when the class loads.
 */
package CysaRen;

public class FlatPresetScreen extends GuiScreen {
	private final CreateWorldScreen parent;
	   /**
	    * Replaced by setText in the constructor, so the empty default only lasts until
	    * construction finishes.
	    */
	   GenerationSettings textBuffer = GenerationSettings.empty();
	   private String title;
	   private String subtitle;
	   private String footer;
	   private ListScroller listScroller;
	   private ButtonWidget upButton;
	   private ButtonWidget downButton;
	   private ButtonWidget removeButton;
	   static LivingEntityRenderer defaultInstance;
	   private static final String[] labels;

	public FlatPresetScreen(CreateWorldScreen parent, String textBuffer) {
		this.parent = parent;
		this.setText(textBuffer);
	}

	public String getText() {
		// The text form is whatever GenerationSettings.toString yields, so getText and setText
		// round-trip through that format.
		return this.textBuffer.toString();
	}

	public void setText(String string) {
		this.textBuffer = GenerationSettings.parse(string);
	}

	@Override
	public void initGui() {
		this.buttons.clear();
		this.title = I18n.translate(labels[7]) ;
		this.subtitle = I18n.translate(labels[3]) ;
		this.footer = I18n.translate(labels[9]);
		this.listScroller = new ListScroller(this);
		this.buttons.add(this.upButton = new ButtonWidget(2, this.width / 2 - 154, this.height - 52, 100, 20, I18n.translate(labels[6]) + labels[8]));
		this.buttons.add(this.downButton = new ButtonWidget(3, this.width / 2 - 50, this.height - 52, 100, 20, I18n.translate(labels[0]) + labels[8]));
		this.buttons.add(this.removeButton = new ButtonWidget(4, this.width / 2 - 155, this.height - 52, 150, 20, I18n.translate(labels[2]) ));
		this.buttons.add(new ButtonWidget(0, this.width / 2 - 155, this.height - 28, 150, 20, I18n.translate(labels[5])));
		this.buttons.add(new ButtonWidget(5, this.width / 2 + 5, this.height - 52, 150, 20, I18n.translate(labels[4])));
		this.buttons.add(new ButtonWidget(1, this.width / 2 + 5, this.height - 28, 150, 20, I18n.translate(labels[1])));
		// The up and down buttons are created but hidden, leaving the bottom row to the remove and
		// item-list buttons.
		upButton.visible = downButton.visible = false;
		// Rebuilt before updateButtons so the layer list read by hasSelection is current.
		this.textBuffer.rebuild();
		this.updateButtons();
	}

	@Override
	protected void buttonPressed(ButtonWidget button) {
		// The scroller shows layers in reverse order: with 3 layers, slot 0 maps to index 2 and
		// slot 2 to index 0. This is computed for every button but only used by the remove case.
		int j = this.textBuffer.getLayers().size() - this.listScroller.selectedSlot - 1;
		if (button.buttonId == 1) {
			this.game.displayGuiScreen(this.parent);
		} else if (button.buttonId == 0) {
			// Only this button writes the edited text back; button 1 returns without storing it.
			this.parent.storedText = this.getText();
			this.game.displayGuiScreen(this.parent);
		} else if (button.buttonId == 5) {
			this.game.displayGuiScreen(new ItemListGui(this));
		} else if (button.buttonId == 4) {
			if (this.hasSelection()) {
				this.textBuffer.getLayers().remove(j);
				// Clamps the selection to the new last slot; removing the only layer leaves -1,
				// which makes hasSelection false.
				this.listScroller.selectedSlot = Math.min(this.listScroller.selectedSlot, this.textBuffer.getLayers().size() - 1);
			}
		}

		this.textBuffer.rebuild();
		this.updateButtons();
	}

	public void updateButtons() {
		boolean hasSelection = this.hasSelection();
		this.removeButton.enabled = hasSelection;
		this.downButton.enabled = hasSelection;
		// Both movement buttons end up disabled whatever the selection.
		downButton.enabled = false;
		upButton.enabled = false;
	}

	private boolean hasSelection() {
		// True only for a slot in 0..size-1; -1 means nothing is selected.
		return this.listScroller.selectedSlot > -1 && this.listScroller.selectedSlot < this.textBuffer.getLayers().size();
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.listScroller.drawEntries(mouseX, mouseY, partialTicks);
		// 16777215 is 0xFFFFFF, full white in RGB.
		this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
		int i = this.width / 2 - 92 - 16;
		this.drawString(this.fontRenderer, this.subtitle, i, 32, 16777215);
		// Right-aligns the footer so it ends at x = i + 215, measured with the font's string
		// width.
		this.drawString(this.fontRenderer, this.footer, i + 2 + 213 - this.fontRenderer.getStringWidth(this.footer), 32, 16777215);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	// Strings are stored XOR-masked with a five-step key
	private static String decode(String masked) {
		// Each character is XORed with a key picked by its position mod 5, so running the same
		// loop again restores the input.
		char[] chars = masked.toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 5) {
			case 0:
				key = 10;
				break;
			case 1:
				key = 107;
				break;
			case 2:
				key = 69;
				break;
			case 3:
				key = 44;
				break;
			default:
				key = 69;
			}

			chars[index] = (char) (chars[index] ^ key);
			++index;
		}

		// Interning makes equal decoded strings share one instance.
		return (new String(chars)).intern();
	}

	static {
		// Runs once at class load, so labels is filled before initGui can index it at 0 to 9.
		String[] decoded = new String[10];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
		decoded[8] = decode("");
		decoded[9] = decode("");
		labels = decoded;
		defaultInstance = new LivingEntityRenderer(null);
	}
}
