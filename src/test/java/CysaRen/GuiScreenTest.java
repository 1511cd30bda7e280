package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class GuiScreenTest {

	private final GameClient client = new GameClient("player", "-", new File("target"), 854, 480, false);

	private static class RecordingScreen extends GuiScreen {
		final List<Integer> pressed = new ArrayList<Integer>();

		@Override
		public void initGui() {
			this.buttons.add(new ButtonWidget(1, 10, 10, 100, 20, "one"));
			ButtonWidget off = new ButtonWidget(2, 10, 40, 100, 20, "two");
			off.enabled = false;
			this.buttons.add(off);
		}

		@Override
		protected void buttonPressed(ButtonWidget button) {
			this.pressed.add(button.buttonId);
		}
	}

	@Test
	public void leftClickOnAnEnabledButtonIsHandedToTheScreen() {
		RecordingScreen screen = new RecordingScreen();
		this.client.displayGuiScreen(screen);
		screen.mouseClicked(50, 20, 0);
		screen.mouseClicked(50, 50, 0);
		screen.mouseClicked(50, 80, 0);
		screen.mouseClicked(50, 20, 1);
		assertEquals(1, screen.pressed.size());
		assertEquals(Integer.valueOf(1), screen.pressed.get(0));
	}

	@Test
	public void showingAScreenLaysItOutAgain() {
		RecordingScreen screen = new RecordingScreen();
		this.client.displayGuiScreen(screen);
		this.client.displayGuiScreen(screen);
		assertEquals(2, screen.buttons.size());
		assertEquals(427, screen.width);
		assertEquals(240, screen.height);
	}

	@Test
	public void escapeWithNoWorldClosesTheScreenToTheTitleScreen() {
		RecordingScreen screen = new RecordingScreen();
		this.client.displayGuiScreen(screen);
		assertSame(screen, this.client.currentScreen);
		screen.keyTyped('\u001b', Keyboard.KEY_ESCAPE);
		assertTrue(this.client.currentScreen instanceof TitleScreen);
	}

	@Test
	public void workingScreenClosesItselfWhenTheWorkIsDone() {
		WorkingScreen screen = new WorkingScreen();
		this.client.displayGuiScreen(screen);
		screen.onRefresh();
		screen.drawScreen(0, 0, 0.0F);
		assertTrue(this.client.currentScreen instanceof TitleScreen);
	}

	@Test
	public void guiScaleIsTheLargestThatLeavesRoomFor320By240() {
		ScaledResolution small = new ScaledResolution(this.client, 854, 480);
		assertEquals(2, small.getScaleFactor());
		assertEquals(427, small.getScaledWidth());
		ScaledResolution large = new ScaledResolution(this.client, 1920, 1080);
		assertEquals(4, large.getScaleFactor());
		assertEquals(270, large.getScaledHeight());
		assertEquals(1, new ScaledResolution(this.client, 400, 300).getScaleFactor());
	}

	@Test
	public void theVideoScreensGuiScaleOptionCapsTheScaleAndTheLayoutFollows() {
		VideoSettingsScreen video = new VideoSettingsScreen(null, this.client.settings);
		this.client.displayGuiScreen(video);
		assertEquals(427, video.width);
		this.client.settings.cycleOption(ButtonEntry.GUI_SCALE, 1);
		this.client.displayGuiScreen(video);
		assertEquals(854, video.width);
		this.client.settings.cycleOption(ButtonEntry.GUI_SCALE, 3);
		assertEquals(2, new ScaledResolution(this.client, 854, 480).getScaleFactor());
	}
}
