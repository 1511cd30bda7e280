package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class ClientListsAndPanelsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /** The command names and sub-command words are hidden strings (empty here): the test names the command itself. */
   static void name(GameClient client, Class<?> type, String name) {
      for (CommandBase command : client.commandList) {
         if (type.isInstance(command)) {
            command.getValues().add(name);
            return;
         }
      }
      throw new AssertionError(type + " is not registered");
   }

   private static String lastAnswer(GameClient client) {
      return client.chatMessages.get(client.chatMessages.size() - 1);
   }

   @Test
   public void idListCommandTypedInChatKeepsTheIdSavesItAndAnswers() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      name(client, IdListCommand.class, "ids");
      // "ids" then the (empty) add word, then the number
      client.runCommand(client.commandPrefix + "ids  56");
      client.runCommand(client.commandPrefix + "ids  56");
      assertEquals(Arrays.asList(56), client.ids);
      assertTrue(lastAnswer(client).startsWith("Done"));
      assertEquals(Arrays.asList(56), new GameClient("player", "-", folder.getRoot(), 854, 480, false).ids);

      client.runCommand(client.commandPrefix + "ids  notanumber");
      assertTrue(lastAnswer(client).startsWith("Invalid arguments"));
      assertEquals(Arrays.asList(56), client.ids);
   }

   @Test
   public void playerListAndWhitelistCommandsAddANameOnceAndKeepIt() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      name(client, ListCommand.class, "friends");
      name(client, ClientWhitelistCommand.class, "allow");
      // the command, then the (empty) add word, then the name; the second time it is there already
      client.runCommand(client.commandPrefix + "friends  alex");
      client.runCommand(client.commandPrefix + "friends  alex");
      client.runCommand(client.commandPrefix + "allow  bob");
      client.runCommand(client.commandPrefix + "allow  bob");
      assertEquals(Arrays.asList("alex"), client.players);
      assertEquals(Arrays.asList("bob"), client.whitelist);
      GameClient reloaded = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      assertEquals(Arrays.asList("alex"), reloaded.players);
      assertEquals(Arrays.asList("bob"), reloaded.whitelist);
   }

   @Test
   public void targetToggleWithoutATargetAnswersAndLeavesTheModeOff() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      name(client, TargetToggleCommand.class, "target");
      if (!Config.commandToggle.getState()) {
         Config.commandToggle.toggle();
      }
      int answers = client.chatMessages.size();
      client.runCommand(".target");
      assertFalse(Config.commandToggle.getState());
      assertEquals(answers + 2, client.chatMessages.size());
   }

   @Test
   public void clearHistoryCommandEmptiesTheChatHistory() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      name(client, ClearHistoryCommand.class, "clearhistory");
      client.ingameOverlay.getChatPanel().addSentMessage("hello");
      client.runCommand(".clearhistory");
      assertTrue(client.ingameOverlay.getChatPanel().getSentMessages().isEmpty());
   }

   @Test
   public void hotkeyPanelTakesAKeySavesItAndClosesByItsButton() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      HotkeyPanel panel = new HotkeyPanel(client, null);
      client.screens.add(panel);
      // the first key field sits at (52, 21) in the panel
      assertTrue(panel.mouseDown(panel.x + 53, panel.y + 22, 0));
      panel.handleKey('g', Keyboard.KEY_G);
      // the fifth at (52, 89)
      assertTrue(panel.mouseDown(panel.x + 53, panel.y + 90, 0));
      panel.handleKey('h', Keyboard.KEY_H);
      assertEquals(Keyboard.KEY_G, client.firstKey);
      assertEquals(Keyboard.KEY_H, client.fifthKey);
      GameClient next = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      assertEquals(Keyboard.KEY_G, next.firstKey);
      assertEquals(Keyboard.KEY_H, next.fifthKey);

      // the close button at (10, 4)
      assertTrue(panel.mouseDown(panel.x + 11, panel.y + 5, 0));
      assertFalse(client.screens.contains(panel));
   }
}
