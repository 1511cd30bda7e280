/*
 * A chat component that shows a scoreboard score. When a server instance exists, getText takes
 * world 0's scoreboard, looks up the objective named by displayName, and checks for a score under
 * criterion. If one exists, its count is formatted with formats[0]. With no server, getText
 * returns cachedText, which setCachedText and copy provide. copy and duplicate build a new entry
 * carrying the cached text, a properties copy and duplicated children, and equals compares both
 * strings before deferring to ChatComponent.equals.
 */
package CysaRen;

import java.util.Iterator;

public class ScoreEntry extends ChatComponent {
   private final String criterion;
   private final String displayName;
   /**
    * Returned when no server instance exists. getText clears it when the server has no matching
    * score.
    */
   private String cachedText = "";

   public ScoreEntry(String criterion, String displayName) {
      this.criterion = criterion;
      this.displayName = displayName;
   }

   public String getCriterion() {
      return this.criterion;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setCachedText(String string) {
      this.cachedText = string;
   }

   @Override
   public String getText() {
      MinecraftServer minecraftServer = MinecraftServer.getInstance();
      if (minecraftServer != null) {
         ScoreAggregate scoreboard = minecraftServer.getWorld(0).getScoreboard();
         AltEntry scoreboardObjective = scoreboard.getObjective(this.displayName);
         // A missing score clears the cache and returns the empty result. A present score is
         // formatted fresh on every call and is never stored in cachedText.
         if (scoreboard.hasScore(this.criterion, scoreboardObjective)) {
            Score scoreboardScore = scoreboard.getScore(this.criterion, scoreboardObjective);
            int n = scoreboardScore.getCount();
            return String.format(formats[0], new Object[]{n});
         } else {
            this.cachedText = "";
            return this.cachedText;
         }
      } else {
         return this.cachedText;
      }
   }

   /**
    * Builds a new entry with the same criterion and displayName. Properties go through
    * getProperties().copy() and each child through its own duplicate(), in iteration order.
    */
   public ScoreEntry copy() {
      int flag = Config.controlFlag;
      ScoreEntry scorecomponent = new ScoreEntry(this.criterion, this.displayName);
      scorecomponent.setCachedText(this.cachedText);
      scorecomponent.setProperties(this.getProperties().copy());
      Iterator component = this.getChildren().iterator();

      while (component.hasNext()) {
         ChatComponent chatcomponent = (ChatComponent)component.next();
         scorecomponent.addChild(chatcomponent.duplicate());
         if (flag != 0) {
            break;
         }
      }

      return scorecomponent;
   }

   @Override
   public boolean equals(Object object) {
      try {
         if (this == object) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      if (!(object instanceof ScoreEntry)) {
         return false;
      } else {
         ScoreEntry scorecomponent = (ScoreEntry)object;

         try {
            if (!this.criterion.equals(scorecomponent.criterion)) {
               return false;
            }
         } catch (FormattedArgumentException e) {
            try {
               throw e;
            } catch (FormattedArgumentException rethrown) {
               throw rethrown;
            }
         }

         try {
            if (!this.displayName.equals(scorecomponent.displayName)) {
               return false;
            }
         } catch (FormattedArgumentException e) {
            try {
               throw e;
            } catch (FormattedArgumentException rethrown) {
               throw rethrown;
            }
         }

         try {
            if (super.equals(object)) {
               return true;
            }
         } catch (FormattedArgumentException e) {
            try {
               throw e;
            } catch (FormattedArgumentException rethrown) {
               throw rethrown;
            }
         }

         return false;
      }
   }

   @Override
   public String toString() {
      // Builds the description from the formats entries, quoting criterion and displayName, then
      // appending children and properties, and closing with a brace.
      return formats[1]
         + this.criterion
         + '\''
         + formats[2]
         + this.displayName
         + '\''
         + formats[4]
         + this.children
         + formats[3]
         + this.getProperties()
         + '}';
   }

   @Override
   public ChatComponent duplicate() {
      return this.copy();
   }

   private static final String[] formats = new String[5];

   static {
      formats[0] = decode("");
      formats[1] = decode("");
      formats[2] = decode("");
      formats[3] = decode("");
      formats[4] = decode("");
   }

   // Reverses the XOR applied to obfuscated string literals
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      // an empty text has nothing to decode
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 44;
               break;
            case 1:
               key = 34;
               break;
            case 2:
               key = 7;
               break;
            case 3:
               key = 8;
               break;
            default:
               key = 81;
               break;
         }

         chars[index] = (char)(chars[index] ^ key);
         index++;
      }

      return new String(chars).intern();
   }
}
