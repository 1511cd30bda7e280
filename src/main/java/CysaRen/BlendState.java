/*
 * Holds one immutable set of blend factors and a blend equation, built from defaults or from a
 * JSON object, and pushes it to OpenGL through apply. The static currentState is shared by all
 * instances and lets apply skip GL calls when an equal state is already recorded. fromJson reads
 * up to five optional string members, maps each through parseEquation or parseFactor to an integer
 * code, and returns the default state when no parsed value differs from the defaults. equals and
 * hashCode cover all seven fields, which is what the cache comparison in apply relies on.
 */
package CysaRen;

import com.google.gson.JsonObject;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class BlendState {
   /**
    * Last state passed to apply; null until the first call, so the first apply always reaches the
    * GL calls.
    */
   private static BlendState currentState = null;
   private final int srcRgb;
   private final int srcAlpha;
   private final int dstRgb;
   private final int dstAlpha;
   private final int equation;
   private final boolean separateBlend;
   private final boolean enabled;
   /**
    * Filled once by the static initializer; entries serve both as JSON member names and as the
    * words matched in parseEquation and parseFactor.
    */
   private static final String[] STRINGS;

   static {
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[20];
      for(int index = 0; index < encoded.length; ++index) {
         decoded[index] = decode(encoded[index]);
      }
      STRINGS = decoded;
   }

   // XORs each character with a key that repeats every five characters
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
            case 0:
               key = 17;
               break;
            case 1:
               key = 54;
               break;
            case 2:
               key = 52;
               break;
            case 3:
               key = 7;
               break;
            default:
               key = 3;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      // Interning returns the pooled instance, so equal decoded strings share one object.
      return new String(chars).intern();
   }

   /**
    * Only the public constructors reach this; each fixes its own separateBlend and enabled flags.
    */
   private BlendState(boolean separateBlend, boolean enabled, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
      this.separateBlend = separateBlend;
      this.srcRgb = srcRgb;
      this.dstRgb = dstRgb;
      this.srcAlpha = srcAlpha;
      this.dstAlpha = dstAlpha;
      this.enabled = enabled;
      this.equation = equation;
   }

   public BlendState() {
      // Uses the same values fromJson starts from: factors 1 and 0 for both colour and alpha,
      // equation 32774, enabled true.
      this(false, true, 1, 0, 1, 0, 32774);
   }

   public BlendState(int srcRgb, int dstRgb, int equation) {
      // Copies the colour factors into the alpha slots so equals and hashCode still compare a full
      // tuple.
      this(false, false, srcRgb, dstRgb, srcRgb, dstRgb, equation);
   }

   public BlendState(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
      // Sets separateBlend so apply uses the four-factor glBlendFuncSeparate call.
      this(true, false, srcRgb, dstRgb, srcAlpha, dstAlpha, equation);
   }

   public void apply() {
      // Uses equals rather than identity, so a distinct but equal instance also skips the GL
      // calls.
      if(!this.equals(currentState)) {
         // The capability is toggled only when nothing is cached yet or the enabled flag differs
         // from the cached one.
         if(currentState == null || this.enabled != currentState.isEnabled()) {
            currentState = this;
            if(this.enabled) {
               GL11.glDisable('\u0be2');
               return;
            } else {
               GL11.glEnable('\u0be2');
            }
         }

         // Records this as current before issuing the equation and factor calls.
         currentState = this;
         GL14.glBlendEquation(this.equation);
         if(this.separateBlend) {
            GL14.glBlendFuncSeparate(this.srcRgb, this.dstRgb, this.srcAlpha, this.dstAlpha);
         } else {
            GL11.glBlendFunc(this.srcRgb, this.dstRgb);
         }

      }
   }

   /**
    * Compares every field that hashCode mixes, keeping the two consistent.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof BlendState)) {
         return false;
      } else {
         BlendState that = (BlendState)o;
         if(this.equation != that.equation) {
            return false;
         } else if(this.dstAlpha != that.dstAlpha) {
            return false;
         } else if(this.dstRgb != that.dstRgb) {
            return false;
         } else if(this.enabled != that.enabled) {
            return false;
         } else if(this.separateBlend != that.separateBlend) {
            return false;
         } else if(this.srcAlpha != that.srcAlpha) {
            return false;
         } else {
            return this.srcRgb == that.srcRgb;
         }
      }
   }

   /**
    * For the default state the fold runs 1, 32, 992, 30752, 986086, 30568666, 947628647.
    */
   public int hashCode() {
      int result = this.srcRgb;
      result = 31 * result + this.srcAlpha;
      result = 31 * result + this.dstRgb;
      result = 31 * result + this.dstAlpha;
      result = 31 * result + this.equation;
      result = 31 * result + (this.separateBlend?1:0);
      result = 31 * result + (this.enabled?1:0);
      return result;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public static BlendState fromJson(JsonObject json) {
      if(json == null) {
         return new BlendState();
      } else {
         // The char literal equals 32774, the default equation.
         int equation = '\u8006';
         int srcRgb = 1;
         int dstRgb = 0;
         int srcAlpha = 1;
         int dstAlpha = 0;
         // Cleared as soon as any parsed value differs from its default, so JSON that only
         // restates defaults still returns the enabled default state.
         boolean useDefaultValues = true;
         boolean seperateBlend = false;
         if(JsonHelper.isStringMember(json, STRINGS[1])) {
            equation = parseEquation(json.get(STRINGS[1]).getAsString());
            if(equation != '\u8006') {
               useDefaultValues = false;
            }
         }

         if(JsonHelper.isStringMember(json, STRINGS[4])) {
            srcRgb = parseFactor(json.get(STRINGS[4]).getAsString());
            if(srcRgb != 1) {
               useDefaultValues = false;
            }
         }

         if(JsonHelper.isStringMember(json, STRINGS[2])) {
            dstRgb = parseFactor(json.get(STRINGS[2]).getAsString());
            if(dstRgb != 0) {
               useDefaultValues = false;
            }
         }

         if(JsonHelper.isStringMember(json, STRINGS[3])) {
            srcAlpha = parseFactor(json.get(STRINGS[3]).getAsString());
            if(srcAlpha != 1) {
               useDefaultValues = false;
            }

            // Any alpha key present selects the separate form, even when its value matches the
            // default.
            seperateBlend = true;
         }

         if(JsonHelper.isStringMember(json, STRINGS[0])) {
            dstAlpha = parseFactor(json.get(STRINGS[0]).getAsString());
            if(dstAlpha != 0) {
               useDefaultValues = false;
            }

            seperateBlend = true;
         }

         if(useDefaultValues) {
            return new BlendState();
         } else {
            // With only the srcRgb key parsed as 770, this takes the three-argument constructor
            // with dstRgb 0 and the equation 32774.
            return seperateBlend?new BlendState(srcRgb, dstRgb, srcAlpha, dstAlpha, equation):new BlendState(srcRgb, dstRgb, equation);
         }
      }
   }

   private static int parseEquation(String str) {
      // Trimming and lowercasing make the match tolerant of case and surrounding whitespace.
      str = str.trim().toLowerCase();
      // Any unmatched name falls back to 32774; two different names both map to 32779.
      return !str.equals(STRINGS[5])?(!str.equals(STRINGS[10])?(!str.equals(STRINGS[8])?(!str.equals(STRINGS[6])?(!str.equals(STRINGS[9])?(!str.equals(STRINGS[7])?32774:32776):32775):32779):32779):32778):32774;
   }

   private static int parseFactor(String str) {
      str = str.trim().toLowerCase();
      str = str.replaceAll("", "");
      str = str.replaceAll(STRINGS[12], "");
      str = str.replaceAll(STRINGS[17], "");
      str = str.replaceAll(STRINGS[11], "");
      // A name left unmatched after the removals yields -1.
      return str.equals("")?0:(str.equals("")?1:(str.equals(STRINGS[18])?768:(str.equals(STRINGS[13])?769:(str.equals(STRINGS[15])?774:(str.equals(STRINGS[19])?775:(str.equals(STRINGS[3])?770:(str.equals(STRINGS[14])?771:(str.equals(STRINGS[0])?772:(str.equals(STRINGS[16])?773:-1)))))))));
   }
}
