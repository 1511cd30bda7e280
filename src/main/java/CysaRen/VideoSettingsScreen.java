/*
 * Video options screen with a scrolling list of option entries and a done button. initGui builds
 * the list and uses a client flag to decide whether the advanced OpenGL entry is included. Mouse
 * clicks and releases go to both the base screen and the list. When one of them changes
 * settings.heldItemSlot, the screen is laid out again. Pressing done saves the options and returns
 * to the parent screen.
 */
package CysaRen;

public class VideoSettingsScreen extends GuiScreen
{
	private GuiScreen parentScreen;
	/**
	 * Replaced in initGui by the translation of labels[2]; static initialisation has already
	 * filled labels before any instance exists.
	 */
	protected String title = labels[0];
	private GameSettings settings;
	private AbstractSlotPanel slotList;
	private static final ButtonEntry[] slotKinds;
	private static final String[] labels;

	// The labels are stored encoded and decoded once when the class is loaded
	static
	{
		String[] encoded = { "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++)
		{
			char[] chars = encoded[n].toCharArray();
			int pos = 0;
			while (pos < chars.length)
			{
				int key;
				// Each character is XORed with a key chosen by its position modulo 5, and
				// interning shares the result with equal string constants.
				switch (pos % 5)
				{
				case 0:
					key = 123;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 109;
					break;
				default:
					key = 108;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
				pos++;
			}
			decoded[n] = new String(chars).intern();
		}
		labels = decoded;
		// The order of this array is the row order shown in the list.
		slotKinds = new ButtonEntry[] { ButtonEntry.GRAPHICS, ButtonEntry.RENDER_DISTANCE,
				ButtonEntry.AMBIENT_OCCLUSION, ButtonEntry.FRAMERATE_LIMIT, ButtonEntry.ANAGLYPH,
				ButtonEntry.VIEW_BOBBING, ButtonEntry.GUI_SCALE, ButtonEntry.ADVANCED_OPENGL,
				ButtonEntry.GAMMA, ButtonEntry.RENDER_CLOUDS, ButtonEntry.PARTICLES,
				ButtonEntry.USE_FULLSCREEN, ButtonEntry.ENABLE_VSYNC, ButtonEntry.MIPMAP_LEVELS,
				ButtonEntry.ANISOTROPIC_FILTERING, ButtonEntry.FBO_ENABLE };
	}

	public VideoSettingsScreen(GuiScreen GuiScreen, GameSettings guiControls)
	{
		parentScreen = GuiScreen;
		settings = guiControls;
	}

	@Override
	public void initGui()
	{
		int flag = Config.branchFlag;
		try
		{
			title = I18n.translate(labels[2]);
			// Clearing first stops a repeated initGui, for example after a resize, from adding a
			// second done button.
			buttons.clear();
			// Button id 200 is the one buttonPressed treats as done.
			buttons.add(new ButtonWidget(200, width / 2 - 100, height - 27, I18n.translate(labels[1])));
			if (client.BlendState.vendorWorkaround)
			{
				slotList = new ButtonPairList(game, width, height, 32, height - 32, 25, slotKinds);
				if (flag == 0)
				{
					return;
				}
			}
		} catch (FormattedArgumentException ex)
		{
			throw ex;
		}

		// Without the workaround the advanced OpenGL entry is left out
		ButtonEntry kinds[] = new ButtonEntry[slotKinds.length - 1];
		int id = 0;
		for (ButtonEntry kind : slotKinds)
		{
			if (kind != ButtonEntry.ADVANCED_OPENGL)
			{
				kinds[id] = kind;
				id++;
			}

			if (flag != 0)
			{
				break;
			}
		}

		slotList = new ButtonPairList(game, width, height, 32, height - 32, 25, kinds);
	}

	@Override
	protected void buttonPressed(ButtonWidget button)
	{
		try
		{
			// Disabled buttons are ignored entirely.
			if (!button.enabled)
			{
				return;
			}
		} catch (FormattedArgumentException ex)
		{
			throw ex;
		}

		try
		{
			if (button.buttonId == 200)
			{
				// Options are saved before switching screens, so they are written even if the
				// parent screen reads them right away.
				game.settings.saveOptions();
				game.displayGuiScreen(parentScreen);
			}
		} catch (FormattedArgumentException ex)
		{
			throw ex;
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int button)
	{
		// The value is taken before dispatching, so a change caused by this click can be detected.
		int index = settings.heldItemSlot;
		super.mouseClicked(mouseX, mouseY, button);
		slotList.mouseClicked(mouseX, mouseY, button);
		if (settings.heldItemSlot != index)
		{
			ScaledResolution scres = new ScaledResolution(game, game.displayWidth, game.displayHeight);
			int scaledWidth = scres.getScaledWidth();
			int scaledHeight = scres.getScaledHeight();
			// Rebuilds the screen at the current scaled size, which runs initGui again with the
			// new dimensions.
			setWorldAndResolution(game, scaledWidth, scaledHeight);
		}
	}

	@Override
	protected void mouseReleased(int mouseX, int mouseY, int button)
	{
		int index = settings.heldItemSlot;
		super.mouseReleased(mouseX, mouseY, button);
		slotList.mouseReleased(mouseX, mouseY, button);
		if (settings.heldItemSlot != index)
		{
			ScaledResolution scres = new ScaledResolution(game, game.displayWidth, game.displayHeight);
			int scaledWidth = scres.getScaledWidth();
			int scaledHeight = scres.getScaledHeight();
			setWorldAndResolution(game, scaledWidth, scaledHeight);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		// Drawn in layers: background, then the list, then the title, with the base class's
		// buttons last and on top.
		drawDefaultBackground();
		slotList.drawEntries(mouseX, mouseY, partialTicks);
		drawCenteredString(fontRenderer, title, width / 2, 5, 0xffffff);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
