package CysaRen;

import java.util.concurrent.Callable;

class ContainerDescriptionTask implements Callable {
   private static final String defaultName;
   final GameClient owner;


   ContainerDescriptionTask(GameClient owner) {
      this.owner = owner;
   }

   public String describe() {
      return this.owner.profiler.enabled?this.owner.profiler.getNameOfLastSection():defaultName;
   }

   @Override
   public Object call() {
      return this.describe();
   }

   static {
      // each character is XOR-ed with a repeating five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      while (index < length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 71;
            break;
         case 1:
            key = 28;
            break;
         case 2:
            key = 66;
            break;
         case 3:
            key = 84;
            break;
         default:
            key = 41;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      defaultName = (new String(chars)).intern();
   }
}
