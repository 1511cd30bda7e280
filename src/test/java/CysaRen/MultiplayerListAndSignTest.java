package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultiplayerListAndSignTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GameClient client() {
		return TestClient.in(this.folder.getRoot());
	}

	@Test
	public void savedServersComeFirstThenTheScanningRowThenTheLanWorlds() {
		GameClient client = this.client();
		MultiplayerScreen screen = new MultiplayerScreen(new TitleScreen());
		client.displayGuiScreen(screen);
		HotbarStorage saved = new HotbarStorage(client);
		saved.addHotbar(new SaveEntry("first", "a.example:1"));
		saved.addHotbar(new SaveEntry("second", "b.example"));
		NodeGroup list = new NodeGroup(screen, client, 300, 200, 32, 136, 36);
		list.populateLeading(saved);
		list.populateTrailing(Arrays.asList(new LanServer("lan world", "c.example:2")));

		assertEquals(4, list.getItemCount());
		assertEquals("first", ((LeadingSlot) list.getSlot(0)).server.name);
		assertEquals("second", ((LeadingSlot) list.getSlot(1)).server.name);
		assertTrue(list.getSlot(2) instanceof MessageOverlay);
		assertEquals("c.example:2", ((ContainerSlotHandler) list.getSlot(3)).getOwner().getValue());
	}

	@Test
	public void joinConnectsToTheSelectedLanWorldAndAFailureLeadsBackToTheList() throws InterruptedException {
		GameClient client = this.client();
		MultiplayerScreen screen = new MultiplayerScreen(new TitleScreen());
		client.displayGuiScreen(screen);
		assertFalse(TestClient.button(screen, 1).enabled);
		screen.serverList.populateTrailing(Arrays.asList(new LanServer("lan world", "[")));

		screen.select(1);
		assertTrue(TestClient.button(screen, 1).enabled);
		screen.buttonPressed(TestClient.button(screen, 1));
		for (int i = 0; i < 3000 && !(client.currentScreen instanceof StatusScreen && !client.currentScreen.buttons.isEmpty()); ++i) {
			Thread.sleep(10L);
		}
		client.currentScreen.buttonPressed(TestClient.button(client.currentScreen, 0));
		assertSame(screen, client.currentScreen);
	}

	@Test
	public void aSavedServerWhoseHostCannotBeFoundIsMarkedUnreachable() {
		GameClient client = this.client();
		MultiplayerScreen screen = new MultiplayerScreen(new TitleScreen());
		client.displayGuiScreen(screen);
		SaveEntry server = new SaveEntry("nowhere", "[");
		new UnknownHostHandler(new LeadingSlot(screen, server)).run();
		assertEquals(-1L, server.ping);
	}

	@Test
	public void aCommandCartShowsItsSavedCommandToClientsAndNamesItselfByEntity() {
		TrackedEntity cart = new TrackedEntity(new TestWorld());
		cart.setPosition(1.5D, 64.0D, -2.5D);
		NbtCompound tag = new NbtCompound();
		tag.setString("command", "say hello");
		cart.readEntityFromNBT(tag);
		assertEquals("say hello", cart.getMetadata().getString(23));

		UpdatePacket source = new UpdatePacket(cart);
		ByteBuf buffer = Unpooled.buffer();
		source.writeTo(buffer);
		assertEquals(cart.getEntityId(), buffer.readInt());
		assertEquals(new BlockPos(1, 64, -3), source.getBlockPos());
	}

	@Test
	public void aLeadKnotIsDrawnByTheKnotRenderer() {
		assertSame(ChestBlockRenderer.class, new RenderManager(null).getEntityRenderObject(new PowerWire(new TestWorld())).getClass());
	}

	@Test
	public void theCommandScreenOffersDoneOnlyForACommand() {
		GameClient client = this.client();
		CommandBlockEntity block = new CommandBlockEntity();
		client.displayGuiScreen(new SignEditScreen(block.getInventoryHelper()));
		assertFalse(TestClient.button(client.currentScreen, 0).enabled);

		NbtCompound tag = new NbtCompound();
		tag.setString("command", "say hello");
		block.getInventoryHelper().read(tag);
		client.displayGuiScreen(new SignEditScreen(block.getInventoryHelper()));
		assertTrue(TestClient.button(client.currentScreen, 0).enabled);
	}
}
