/*
 * Draws a column of the player's active effects to the left of a container screen's panel. initGui
 * checks the effects once, shifts the panel right and sets a flag, so it must run before
 * drawScreen; drawScreen then adds the list each frame. Each entry is a background strip, an
 * optional icon, a translated name with an amplifier suffix, and a detail line.
 */
package CysaRen;

import java.util.Collection;

import org.lwjgl.opengl.GL11;

import game.Potion;

public abstract class EffectsHudScreen extends BaseGuiContainer {
   /**
    * Set only in initGui and never cleared, so the list keeps being drawn after effects run out;
    * drawEffectList's own empty check then draws nothing.
    */
   private boolean hasEffects;
   /**
    * Three translation keys, filled by the static initializer, used out of order: amplifier 1 uses
    * index 1, amplifier 2 uses index 0, amplifier 3 uses index 2.
    */
   private static final String[] amplifierKeys;

   public EffectsHudScreen(PlayerEntity player) {
      super(player);
   }

   @Override
   public void initGui() {
      super.initGui();
      if(!this.game.player.getEffects().isEmpty()) {
         // Example: width 400, xSize 176 gives 160 + (400 - 176 - 200) / 2 = 172, leaving room for
         // the 124-pixel-wide list on the left.
         this.guiLeft = 160 + (this.width - this.xSize - 200) / 2;
         this.hasEffects = true;
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      super.drawScreen(mouseX, mouseY, partialTicks);
      if(this.hasEffects) {
         this.drawEffectList();
      }

   }

   private void drawEffectList() {
      int debugLevel = Config.debugLevel;
      // With guiLeft 172 the entries start at x = 48.
      int x = this.guiLeft - 124;
      int y = this.guiTop;
      int height = 166;
      Collection effects = this.game.player.getEffects();
      if(!effects.isEmpty()) {
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         GL11.glDisable(GL11.GL_LIGHTING);
         int spacing = 33;
         // Beyond five entries the step shrinks so the last entry still starts 132 pixels below
         // the top, e.g. 7 effects give 132 / 6 = 22.
         if(effects.size() > 5) {
            spacing = 132 / (effects.size() - 1);
         }

         for(EffectHolder holder : (Collection<EffectHolder>)this.game.player.getEffects()) {
            // Each holder's id must be a valid index into Potion.VALUES.
            Potion effect = Potion.VALUES[holder.getId()];
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.game.getTextureManager().bindTexture(EFFECT_ICONS);
            this.drawTexturedModalRect(x, y, 0, 166, 140, 32);
            if(effect.hasIcon()) {
               int iconIndex = effect.getIconIndex();
               // Icons sit in an 8-wide grid of 18-pixel cells starting at v = 198; index 10 gives
               // u = 36, v = 216.
               this.drawTexturedModalRect(x + 6, y + 7, 0 + iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
            }

            String name = I18n.translate(effect.getDescriptionKey());
            // Amplifier 0 or anything above 3 adds no suffix.
            if(holder.getAmplifier() == 1) {
               name = name + " " + I18n.translate(amplifierKeys[1]);
            } else if(holder.getAmplifier() == 2) {
               name = name + " " + I18n.translate(amplifierKeys[0]);
            } else if(holder.getAmplifier() == 3) {
               name = name + " " + I18n.translate(amplifierKeys[2]);
            }

            // Name in white (0xFFFFFF), detail line below it in grey (0x7F7F7F).
            this.fontRenderer.drawStringWithShadow(name, x + 10 + 18, y + 6, 16777215);
            String detail = Potion.formatName(holder);
            this.fontRenderer.drawStringWithShadow(detail, x + 10 + 18, y + 6 + 10, 8355711);
            y += spacing;
            // With a nonzero debug level only the first effect is drawn.
            if(debugLevel != 0) {
               break;
            }
         }

      }
   }

   static {
      String[] strings = new String[3];
      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      amplifierKeys = strings;
   }

   // XOR-decodes a string constant with a repeating five-value key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      // Each character is XORed with a key picked by its position mod 5, e.g. position 7 uses 104;
      // the result is interned.
      while(index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 30;
            break;
         case 1:
            key = 98;
            break;
         case 2:
            key = 104;
            break;
         case 3:
            key = 92;
            break;
         default:
            key = 60;
            break;
         }
         chars[index] = (char)(chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }
}
