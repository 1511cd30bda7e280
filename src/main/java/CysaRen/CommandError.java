/*
 * Unchecked exception that carries a message plus the caller's format arguments, and getArgs
 * returns the same array the constructor stored.
 */
package CysaRen;

public class CommandError extends RuntimeException {
   private Object[] args;

   public CommandError(String message, Object... args) {
      super(message);
      this.args = args;
   }

   public Object[] getArgs() {
      return this.args;
   }
}
