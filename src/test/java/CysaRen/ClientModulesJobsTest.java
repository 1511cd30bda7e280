package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/** Client commands typed in chat or run by a bound key, and the remote sign-in task, as the client joins them. */
public class ClientModulesJobsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private GameClient client() {
      return TestClient.in(this.folder.getRoot());
   }

   private static void nameToggle(GameClient client, String name) {
      ClientListsAndPanelsTest.name(client, ToggleCommand.class, name);
   }

   private static String lastAnswer(GameClient client) {
      return client.chatMessages.get(client.chatMessages.size() - 1);
   }

   @Test
   public void aLineTypedInTheChatWithTheCommandPrefixRunsTheClientCommand() {
      GameClient client = this.client();
      nameToggle(client, "toggle");
      boolean before = Config.setting.getState();
      GuiChat chat = new GuiChat();
      client.displayGuiScreen(chat);
      for (char c : (client.commandPrefix + "toggle").toCharArray()) {
         chat.keyTyped(c, Keyboard.KEY_NONE);
      }
      chat.keyTyped('\r', Keyboard.KEY_RETURN);
      assertEquals(!before, Config.setting.getState());
      assertTrue(lastAnswer(client).contains("toggle"));
      assertTrue(client.currentScreen instanceof TitleScreen);
   }

   @Test
   public void aBoundKeyPressedInGameRunsItsCommand() {
      GameClient client = this.client();
      nameToggle(client, "toggle");
      client.keyBindings.put(Keyboard.KEY_J, "toggle");
      boolean before = Config.setting.getState();
      client.keyPressed(Keyboard.KEY_J);
      assertEquals(!before, Config.setting.getState());
   }

   @Test
   public void aCommandRepeatedByTheRepeatCommandRunsThatManyTimes() {
      GameClient client = this.client();
      nameToggle(client, "toggle");
      ClientListsAndPanelsTest.name(client, DeleteCommand.class, "repeat");
      boolean before = Config.setting.getState();
      client.runCommand(".repeat 3 toggle");
      assertEquals(!before, Config.setting.getState());
      client.runCommand(".repeat 2 toggle");
      assertEquals(!before, Config.setting.getState());
      client.runCommand(".repeat many toggle");
      assertTrue(lastAnswer(client).startsWith("Invalid arguments"));
   }

   @Test
   public void aNumberSetByTheModuleCommandIsKeptAndOneThatIsNoNumberIsRefused() {
      GameClient client = this.client();
      ClientListsAndPanelsTest.name(client, ModuleCommand.class, "module");
      client.runCommand(".module  2.5");
      assertEquals(2.5F, Config.module.getFloat(0), 0.0F);
      client.runCommand(".module  fast");
      assertTrue(lastAnswer(client).startsWith("Invalid arguments"));
      assertEquals(2.5F, Config.module.getFloat(0), 0.0F);
   }

   @Test
   public void theDebugSettingCommandRefusesAModeWordItDoesNotKnow() {
      GameClient client = this.client();
      ClientListsAndPanelsTest.name(client, DebugSettingCommand.class, "dbg");
      Config.debugSetting.setInt(0, 1);
      // the (empty) mode word, then a mode value that is none of the two it knows
      client.runCommand(".dbg  fast");
      assertTrue(lastAnswer(client).startsWith("Invalid arguments"));
      assertEquals(1, Config.debugSetting.getInt(0));
   }

   @Test
   public void tryingAgainToJoinARemoteWorldAgainstTheUnavailableServiceShowsItsError() throws InterruptedException {
      GameClient client = this.client();
      TitleScreen parent = new TitleScreen();
      SessionScreen screen = new SessionScreen(parent, new ClientSession());
      client.displayGuiScreen(screen);
      for (ButtonWidget button : screen.buttons) {
         if (button.buttonId == 1) {
            screen.buttonPressed(button);
         }
      }
      LongTaskScreen task = (LongTaskScreen) client.currentScreen;
      for (int i = 0; i < 3000 && task.error == null; ++i) {
         Thread.sleep(10L);
      }
      assertTrue(task.error.contains("not available"));
   }
}
