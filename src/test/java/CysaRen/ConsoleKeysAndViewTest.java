package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class ConsoleKeysAndViewTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient newClient() {
        return TestClient.in(this.folder.getRoot());
    }

    @Test
    public void theCommandKeyOpensTheConsoleWhichListsTheUsagesOfTheCommandTyped() {
        GameClient client = this.newClient();
        // every registered command is reachable by its names (hidden, so empty here)
        for (CommandBase command : client.commandList) {
            for (String name : command.getValues()) {
                assertTrue(client.commands.containsKey(name));
            }
        }
        CommandBase bind = client.commandList.get(0);
        bind.usages.add("key line");
        client.commands.put("bind", bind);
        client.keyPressed(client.settings.keyCommand.getId());
        assertTrue(client.overlay instanceof ChatScreen);
        ChatScreen console = (ChatScreen) client.overlay;
        for (char c : "bind".toCharArray()) {
            console.handleKey(c, Keyboard.KEY_NONE);
        }
        assertEquals(1, console.getLines().size());
        assertTrue(console.getLines().get(0).startsWith(client.commandPrefix + "bind"));
        assertTrue(console.getLines().get(0).endsWith("key line"));
        // a partial subcommand keeps only the usages it begins, in either case
        bind.usages.add("mode on");
        for (char c : " M".toCharArray()) {
            console.handleKey(c, Keyboard.KEY_NONE);
        }
        assertEquals(1, console.getLines().size());
        assertTrue(console.getLines().get(0).endsWith("mode on"));
        // Escape closes it again
        console.handleKey((char) 0, Keyboard.KEY_ESCAPE);
        assertNull(client.overlay);
    }

    @Test
    public void heldMovementKeysSetTheInputAndSneakingSlowsIt() {
        GameSettings settings = this.newClient().settings;
        InputTicker input = new InputTicker(settings);
        RegistryEntry.resetStates();
        RegistryEntry.setEnabledById(settings.keyForward.getId(), true);
        RegistryEntry.setEnabledById(settings.keyLeft.getId(), true);
        input.update();
        assertEquals(1.0F, input.moveForward, 0.0F);
        assertEquals(1.0F, input.moveStrafe, 0.0F);
        assertFalse(input.sneaking);
        RegistryEntry.setEnabledById(settings.keySneak.getId(), true);
        RegistryEntry.setEnabledById(settings.keyBackward.getId(), true);
        input.update();
        assertTrue(input.sneaking);
        assertEquals(0.0F, input.moveForward, 0.0F);
        assertEquals(0.3F, input.moveStrafe, 1.0E-6F);
        RegistryEntry.resetStates();
    }

    @Test
    public void aBindingPickedOnTheControlsScreenTakesTheNextKeyOrMouseButton() {
        GameClient client = this.newClient();
        Preferences screen = new Preferences(null);
        screen.setWorldAndResolution(client, 854, 480);
        RegistryEntry jump = client.settings.keyJump;
        screen.selectedEntry = jump;
        screen.keyTyped('k', Keyboard.KEY_K);
        assertEquals(Keyboard.KEY_K, jump.getId());
        assertNull(screen.selectedEntry);
        // a mouse button is kept as its number less 100, Escape leaves the binding unset
        screen.selectedEntry = jump;
        screen.mouseClicked(10, 10, 1);
        assertEquals(-99, jump.getId());
        screen.selectedEntry = jump;
        screen.keyTyped((char) 0, Keyboard.KEY_ESCAPE);
        assertEquals(0, jump.getId());
        client.settings.setKeyBinding(jump, jump.getOriginalId());
    }

    @Test
    public void theConfirmScreenAnswersItsParentWithTheButtonPressed() {
        final boolean[] answer = new boolean[2];
        GuiScreen parent = new GuiScreen() {
            @Override
            public void onInputState(boolean confirmed, int id) {
                answer[0] = confirmed;
                answer[1] = id == 7;
            }
        };
        TaskConfirmScreen screen = new TaskConfirmScreen(parent, new TaskStatus("Heading", 0xFF0000), "title", "message", 7);
        screen.setWorldAndResolution(this.newClient(), 854, 480);
        screen.mouseClicked(854 / 2 - 155 + 1, 480 / 6 + 112 + 1, 0);
        assertTrue(answer[0]);
        assertTrue(answer[1]);
        screen.mouseClicked(854 / 2 + 5 + 1, 480 / 6 + 112 + 1, 0);
        assertFalse(answer[0]);
    }

    @Test
    public void theViewFindsTheBlockTheCameraLooksAt() {
        GameClient client = this.newClient();
        World world = new TestWorld();
        client.world = world;
        client.player = new FlyingEntity(world, new GameProfile(UUID.randomUUID(), "player"), null);
        BlockPos below = new BlockPos(0, 60, 0);
        world.setBlock(below, Blocks.STONE, 0, 2);
        client.player.setPosition(0.5D, 62.0D, 0.5D);
        client.player.rotationPitch = 90.0F;
        client.entityRenderer.getMouseOver();
        assertSame(HitType.BLOCK, client.mouseOver.hitType);
        assertEquals(below, client.mouseOver.getBlockPos());
        // looking up there is nothing within reach
        client.player.rotationPitch = -90.0F;
        client.entityRenderer.getMouseOver();
        assertTrue(client.mouseOver == null || client.mouseOver.hitType != HitType.BLOCK);
        assertFalse(client.entityRenderer.isShaderActive());
    }

    @Test
    public void theNamedListsMenuWrapsAroundAndRunsTheChosenEntry() {
        GameClient client = this.newClient();
        ScrollableListMenu menu = new ScrollableListMenu(client, 2, 2, true);
        assertSame(menu, client.activeMenu);
        NamedList first = new NamedList("first");
        NamedList second = new NamedList("second");
        second.pending.add(new OrderedEntry(client, "shown", "nosuchcommand", second));
        menu.items.add(first);
        menu.items.add(second);
        boolean enabled = Config.featureFlags.getBoolean(1);
        Config.featureFlags.setBoolean(1, true);
        try {
            menu.moveUp();
            assertEquals(1, menu.selectedIndex);
            menu.moveDown();
            assertEquals(0, menu.selectedIndex);
            menu.moveDown();
            menu.startSelection();
            assertTrue(menu.active);
            menu.startSelection();
            String reply = client.chatMessages.get(client.chatMessages.size() - 1);
            assertTrue(reply.contains("nosuchcommand"));
            // the toggle button hides and shows the menu
            menu.onAction(0, (GuiComponent) menu.children.get(0));
            assertFalse(menu.visible);
        } finally {
            Config.featureFlags.setBoolean(1, enabled);
        }
    }


    @Test
    public void aDispensedFireStarterLightsTheAirInFrontOrPrimesTheTntThere() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(8, 64, 8);
        BlockPos front = pos.offsetByDirectionOne(ActionUtil.directionOf(5));
        ItemStack stack = new ItemStack(Items.FLINT_AND_STEEL, 1);
        world.setBlock(front.down(), Blocks.cobblestone, 0, 2);
        new SlotLockTask().blend(TestWorld.dispenserAt(world, pos, 5), stack);
        assertSame(Blocks.fire, world.getBlock(front));
        assertEquals(1, stack.stackSize);
        world.setBlock(front, Blocks.tnt);
        new SlotLockTask().blend(TestWorld.dispenserAt(world, pos, 5), stack);
        assertSame(Blocks.air, world.getBlock(front));
        assertTrue(world.entityList.get(world.entityList.size() - 1) instanceof PrimedTnt);
    }
}
