/*
 * Holds a name, a channel and a Direction in final fields. Equality covers all three fields, and
 * the hash code matches it, so instances can serve as map keys or set members.
 */
package CysaRen;

public class ModelElement {
   final String name;
   private final String channel;
   private final Direction handler;

   public ModelElement(String name, String channel, Direction handler) {
      this.name = name;
      this.channel = channel;
      this.handler = handler;
   }

   public String getName() {
      return this.name;
   }

   public String getChannel() {
      return this.channel;
   }

   public Direction getHandler() {
      return this.handler;
   }

   @Override
   public boolean equals(Object o) {
	   try {
		   if (this == o) {
			      return true;
			   }
	   } catch(FormattedArgumentException f) {
		   throw f;
	   }
     

      if (o instanceof ModelElement) {
    	  try {
    		  ModelElement other = (ModelElement)o;
        	  // Strings compare by content, while the Direction handlers compare by identity.
        	  if (this.channel.equals(other.channel)) {
                 if (this.name.equals(other.name)) {
                    if (this.handler == other.handler) {
                       return true;
                    }
                 }
              }
        	  
        	  return false;
    	    } catch(FormattedArgumentException f) {
 	    	throw f;
 	     } 
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Equal to 31 * (31 * name + channel) + handler, with int overflow wrapping. All three
      // fields must be non-null, or this throws a NullPointerException.
      return 961 * name.hashCode() + 31 * channel.hashCode() + handler.hashCode();
   }
}
