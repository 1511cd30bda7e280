/*
 * Named menu entry that holds a display label, prefix and suffix text, visibility and enabled
 * state, two alignments, and a style. Every setter except setStyle reports the change to the
 * owning ScoreAggregate through markDirty, right after the field is set. decorate wraps text in
 * the prefix and suffix. getFlags and setFlags pack visibility and enabled state into two bits.
 * The error messages for null text are built once, in a static block that runs when the class is
 * first loaded.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class MenuItem extends AbstractSelector {
   /**
    * Receives a markDirty call with this item after each tracked change.
    */
   private final ScoreAggregate registry;
   private final String name;
   /**
    * getChildren returns this set directly, so callers see the live set.
    */
   private final Set children = Sets.newHashSet();
   private String label;
   private String prefix;
   private String suffix;
   private boolean visible;
   private boolean enabled;
   private Alignment horizontalAlign;
   private Alignment verticalAlign;
   private ChatFormatting style;
   /**
    * Slots 0, 1 and 2 hold the messages thrown for a null prefix, label and suffix.
    */
   private static final String[] messages;

   public MenuItem(ScoreAggregate registry, String name) {
      super();

      this.prefix = "";
      this.suffix = "";
      this.visible = true;
      this.enabled = true;
      this.horizontalAlign = Alignment.DEFAULT;
      this.verticalAlign = Alignment.DEFAULT;
      this.style = ChatFormatting.DEFAULT;
      this.registry = registry;
      this.name = name;
      // The label starts out equal to the name and can later be changed on its own, while the name
      // stays fixed.
      this.label = name;
   }

   @Override
   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String label) {
      // The null check runs before the field changes, so a rejected value leaves the item
      // unchanged and the registry is not notified.
      if (label == null) {
         throw new IllegalArgumentException(messages[1]);
      } else {
         this.label = label;
         this.registry.markDirty(this);
      }
   }

   @Override
   public Collection getChildren() {
      return this.children;
   }

   public String getPrefix() {
      return this.prefix;
   }

   public void setPrefix(String prefix) {
      if (prefix == null) {
         throw new IllegalArgumentException(messages[0]);
      } else {
         this.prefix = prefix;
         this.registry.markDirty(this);
      }
   }

   public String getSuffix() {
      return this.suffix;
   }

   public void setSuffix(String suffix) {
      if (suffix == null) {
         throw new IllegalArgumentException(messages[2]);
      } else {
         this.suffix = suffix;
         this.registry.markDirty(this);
      }
   }

   @Override
   public String decorate(String text) {
      // With prefix "[" and suffix "]", decorating "A" gives "[A]".
      return this.getPrefix() + text + this.getSuffix();
   }

   public static String decorateOrDefault(AbstractSelector selector, String text) {
      // A null selector leaves the text unchanged instead of throwing.
      return selector == null ? text : selector.decorate(text);
   }

   @Override
   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
      this.registry.markDirty(this);
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.registry.markDirty(this);
   }

   @Override
   public Alignment getHorizontalAlign() {
      return this.horizontalAlign;
   }

   @Override
   public Alignment getVerticalAlign() {
      return this.verticalAlign;
   }

   public void setHorizontalAlign(Alignment align) {
      this.horizontalAlign = align;
      this.registry.markDirty(this);
   }

   public void setVerticalAlign(Alignment align) {
      this.verticalAlign = align;
      this.registry.markDirty(this);
   }

   public int getFlags() {
      int flags = 0;
      // Bit 1 is visible and bit 2 is enabled; an item that is visible but disabled gives 1.
      flags |= this.isVisible() ? 1 : 0;
      flags |= this.isEnabled() ? 2 : 0;
      return flags;
   }

   public void setFlags(int flags) {
      // Bits other than 1 and 2 are ignored. Because both setters run, the registry is marked
      // dirty twice; for example flags 3 sets both to true.
      this.setVisible((flags & 1) > 0);
      this.setEnabled((flags & 2) > 0);
   }

   public void setStyle(ChatFormatting style) {
      // Unlike the other setters, this one does not call markDirty.
      this.style = style;
   }

   public ChatFormatting getStyle() {
      return this.style;
   }

   // Decodes the message table with a rotating five-value XOR key.
   static {
      String[] table = new String[3];
      String[] target = table;
      int slot = 0;
      String encoded = "";
      int stage = -1;
      outer:
      while (true) {
         // Saves the stage so that the switch below acts on the pass that has just finished. Each
         // pass moves the stage forward, so slots 0, 1 and 2 are filled in that order before the
         // table is published.
         int current = stage;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int end = length;
         char[] buffer = chars;
         int state;
         // Either start state gives the same result, since every character is XORed exactly once
         // before the end check passes.
         if (length == 1) {
            state = 0;
         } else {
            state = 1;
         }
         while (true) {
            if (state == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char c = work[at];
                  int key;
                  // The key depends on the character's position mod 5, so it repeats every five
                  // characters.
                  switch (pos % 5) {
                     case 0:
                        key = 16;
                        break;
                     case 1:
                        key = 30;
                        break;
                     case 2:
                        key = 47;
                        break;
                     case 3:
                        key = 119;
                        break;
                     default:
                        key = 107;
                        break;
                  }
                  work[at] = (char) (c ^ key);
                  pos++;
                  if (end != 0) {
                     break;
                  }
                  work = buffer;
                  at = end;
               }
               state = 1;
               continue;
            }
            if (end <= pos) {
               String value = new String(buffer).intern();
               switch (current) {
                  case 0:
                     target[slot] = value;
                     target = table;
                     slot = 2;
                     encoded = "";
                     stage = 1;
                     continue outer;
                  case 1:
                     target[slot] = value;
                     // The table is assigned to messages only after all three slots are filled.
                     messages = table;
                     break outer;
                  default:
                     target[slot] = value;
                     target = table;
                     slot = 1;
                     encoded = "";
                     stage = 0;
                     continue outer;
               }
            }
            state = 0;
         }
      }
   }
}
