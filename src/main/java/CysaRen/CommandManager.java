package CysaRen;

import java.util.List;

public interface CommandManager {
   int executeCommand(CommandSender sender, String command);

   List complete(CommandSender sender, String command);
}
