package CysaRen;

import java.util.ArrayList;

public abstract class CommandBase {
   public ArrayList<String> values;
   final CommandHandler owner;

   public CommandBase(CommandHandler owner) {
      this.owner = owner;
      this.values = new ArrayList<>();
   }

   public abstract boolean execute(String[] args);

   public ArrayList<String> getValues() {
      return this.values;
   }
}
