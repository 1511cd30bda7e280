package CysaRen;

import java.util.ArrayList;

public abstract class CommandBase {
   public ArrayList<String> values;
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
