package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class ClientCommandsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /** The command names are hidden strings (empty here), so the test gives the command a name of its own. */
   private static CommandBase named(GameClient client, Class<?> type, String name) {
      for (CommandBase command : client.commandList) {
         if (type.isInstance(command)) {
            command.getValues().add(name);
            return command;
         }
      }
      throw new AssertionError(type + " is not registered");
   }

   private static String lastAnswer(GameClient client) {
      return client.chatMessages.get(client.chatMessages.size() - 1);
   }

   @Test
   public void prefixedChatLineRunsTheRegisteredCommandWhichChangesItsSettingAndAnswers() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      named(client, ToggleCommand.class, "xray");
      boolean before = Config.setting.getState();
      assertTrue(client.isCommand(client.commandPrefix + "xray"));
      client.runCommand(client.commandPrefix + "xray");
      assertEquals(!before, Config.setting.getState());
      assertTrue(lastAnswer(client).contains("xray"));
   }

   @Test
   public void unknownCommandAndBadArgumentAnswerWithAnErrorAndChangeNothing() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      named(client, ToggleCommand.class, "xray");
      boolean before = Config.setting.getState();
      int mode = Config.setting.getInt(0);
      client.runCommand(".nosuchcommand");
      assertTrue(lastAnswer(client).startsWith("Unknown command"));
      // the mode word is followed by a value that is none of the known ones: execute answers false
      client.runCommand(".xray  bogus");
      assertTrue(lastAnswer(client).startsWith("Invalid arguments"));
      assertEquals(before, Config.setting.getState());
      assertEquals(mode, Config.setting.getInt(0));
   }

   @Test
   public void anAliasRunsTheLineItStandsForAndAnAliasLeadingBackToItselfEndsAsUnknown() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      named(client, ToggleCommand.class, "xray");
      boolean before = Config.setting.getState();
      client.aliases.put("x", "xray");
      client.runCommand(".x");
      assertEquals(!before, Config.setting.getState());
      client.aliases.put("loop", "again");
      client.aliases.put("again", "loop now");
      client.runCommand(".loop");
      assertTrue(lastAnswer(client).startsWith("Unknown command"));
   }

   @Test
   public void theModeWordWithoutItsValueIsRefusedInsteadOfReadingPastTheArguments() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      CommandBase command = named(client, ToggleCommand.class, "xray");
      int mode = Config.setting.getInt(0);
      // the mode word (an empty hidden string here) given alone
      assertFalse(command.execute(new String[]{""}));
      assertEquals(mode, Config.setting.getInt(0));
   }

   @Test
   public void theChatIsDrawnUnderTheDefaultVisibilityAndNotWhenHidden() {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      final int[] drawn = new int[1];
      ChatPanel chat = new ChatPanel(client) {
         @Override
         public int getLineCount() {
            ++drawn[0];
            return super.getLineCount();
         }
      };
      chat.draw(0);
      assertEquals(1, drawn[0]);
      client.settings.perspective = Perspective.THIRD_PERSON_FRONT;
      chat.draw(0);
      assertEquals(1, drawn[0]);
   }

   @Test
   public void settingsAndKeyBindingsChangedByCommandsAreSavedAsJsonAndLoadedByTheNextClient() {
      File dir = folder.getRoot();
      GameClient client = new GameClient("player", "-", dir, 854, 480, false);
      named(client, ToggleCommand.class, "xray");
      named(client, KeyBindCommand.class, "bind");
      client.runCommand(".xray");
      boolean state = Config.setting.getState();
      client.runCommand(".bind  K xray");
      assertEquals("xray", client.keyBindings.get(Keyboard.KEY_K));

      Config.setting.toggle();
      GameClient next = new GameClient("player", "-", dir, 854, 480, false);
      assertEquals(state, Config.setting.getState());
      assertEquals("xray", next.keyBindings.get(Keyboard.KEY_K));
   }

   @Test
   public void accountsAreAddedFoundAndRemovedAndTheListFileFollows() throws Exception {
      GameClient client = new GameClient("player", "-", folder.getRoot(), 854, 480, false);
      AltManager alts = client.altManager;
      GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
      alts.addAccount(new ProfileListEntry(profile));
      assertTrue(alts.contains(profile));
      assertEquals(profile, alts.findProfileByName("steve"));
      assertEquals("Steve", alts.getAccountNames()[0]);
      File file = new File(folder.getRoot(), "alts.json");
      assertTrue(file.length() > 2);

      alts.removeAccount(profile);
      assertFalse(alts.contains(profile));
      assertNull(alts.findProfileByName("Steve"));
      assertEquals("[]", com.google.common.io.Files.toString(file, com.google.common.base.Charsets.UTF_8).trim());
   }
}
