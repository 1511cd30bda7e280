package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ServerCommandManagerTest {
   // a console-like sender that records what it is told and has the permission level it is given
   private static class Sender implements CommandSender {
      final List messages = new ArrayList();
      final int level;

      Sender(int level) {
         this.level = level;
      }

      public String getName() { return "tester"; }
      public ChatComponent getSenderDisplayName() { return new ChatComponentText("tester"); }
      public void sendMessage(ChatComponent component) { this.messages.add(component); }
      public boolean applyOption(int required, String name) { return required <= this.level; }
      public BlockPos getSenderPosition() { return new BlockPos(0, 0, 0); }
      public World getSenderWorld() { return null; }
      public Entity getSenderEntity() { return null; }
      public boolean isFeedbackEnabled() { return true; }
   }

   // needs two arguments, level 2; records what it ran with
   private static class EchoCommand extends ServerCommand {
      String[] ran;

      public String getName() { return "echo"; }
      public String getUsage(CommandSender sender) { return "echo.usage"; }
      public int getRequiredPermissionLevel() { return 2; }
      public void execute(CommandSender sender, String[] args) {
         if (args.length < 2) {
            throw new FormattedException(this.getUsage(sender));
         }
         this.ran = args;
      }
   }

   @Test
   public void runsRegisteredCommandWithItsArguments() {
      ServerCommandManager manager = new ServerCommandManager();
      EchoCommand echo = (EchoCommand)manager.registerCommand(new EchoCommand());
      assertEquals(1, manager.executeCommand(new Sender(4), "echo a b"));
      assertArrayEquals(new String[]{"a", "b"}, echo.ran);
   }

   @Test
   public void reportsUsageErrorToSender() {
      ServerCommandManager manager = new ServerCommandManager();
      EchoCommand echo = (EchoCommand)manager.registerCommand(new EchoCommand());
      Sender sender = new Sender(4);
      assertEquals(0, manager.executeCommand(sender, "echo a"));
      assertEquals(null, echo.ran);
      assertEquals(1, sender.messages.size());
      assertEquals("echo.usage", ((ChatMessage)sender.messages.get(0)).getTranslateKey());
   }

   @Test
   public void refusesSenderWithoutPermission() {
      ServerCommandManager manager = new ServerCommandManager();
      EchoCommand echo = (EchoCommand)manager.registerCommand(new EchoCommand());
      Sender sender = new Sender(0);
      assertEquals(0, manager.executeCommand(sender, "echo a b"));
      assertEquals(null, echo.ran);
      assertEquals(1, sender.messages.size());
      assertFalse(manager.complete(sender, "ec").contains("echo"));
      assertTrue(manager.complete(new Sender(4), "ec").contains("echo"));
   }

   @Test
   public void parsesRelativeAndAbsoluteCoordinates() {
      assertEquals(12.0D, ServerCommand.parseCoordinate(10.0D, "~2", true), 0.0D);
      assertEquals(10.0D, ServerCommand.parseCoordinate(10.0D, "~", true), 0.0D);
      assertEquals(3.5D, ServerCommand.parseCoordinate(10.0D, "3", true), 0.0D);
      assertEquals(3.0D, ServerCommand.parseCoordinate(10.0D, "3", false), 0.0D);
      assertEquals(3.25D, ServerCommand.parseCoordinate(10.0D, "3.25", true), 0.0D);
   }

   @Test(expected = CommandError.class)
   public void rejectsNumberOutsideBounds() {
      ServerCommand.parseIntBounded("5", 0, 4);
   }

   @Test(expected = CommandError.class)
   public void rejectsCoordinateThatIsNoNumber() {
      ServerCommand.parseCoordinate(0.0D, "~x", false);
   }
}
