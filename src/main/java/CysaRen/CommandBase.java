/*
 * Abstract base for console commands. Each command keeps its owning client, a mutable list of
 * values and its usage strings, and a subclass decides in execute how the split arguments are
 * handled.
 */
package CysaRen;

import java.util.ArrayList;

public abstract class CommandBase {
   public ArrayList<String> values;
   /** The argument forms the console shows for this command. */
   public final ArrayList<String> usages = new ArrayList<>();
   final GameClient owner;

   public CommandBase(GameClient owner) {
      this.owner = owner;
      this.values = new ArrayList<>();
   }

   public abstract boolean execute(String[] args);

   public ArrayList<String> getValues() {
      return this.values;
   }
}
