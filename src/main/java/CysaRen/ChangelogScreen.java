/*
 * Shows a pausing screen that scrolls two text resources upward over a moving tiled background and
 * closes itself at the end of the scroll or on Escape. initGui reads and wraps the text into lines
 * once, and sets contentHeight at 12 pixels per line. updateScreen advances scrollTicks each tick.
 * drawBackground and drawScreen turn scrollTicks plus partialTicks into smooth offsets, so initGui
 * must have filled lines before the first draw. closeScreen sends a BlockTypePacket and then
 * clears the current screen.
 */
package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChangelogScreen extends GuiScreen {
   private static final Logger LOGGER;
   private static final NamespacedId backgroundTexture2;
   private static final NamespacedId backgroundTexture1;
   private static final String[] textStrings;
   private int scrollTicks;
   private List lines;
   private int contentHeight;
   private float scrollSpeed = 0.5F;

   @Override
   public void updateScreen() {
      ++this.scrollTicks;
      // The scroll ends once the content plus two screen heights and 24 pixels have passed at
      // scrollSpeed pixels per tick; with 100 lines (contentHeight 1200) and height 240 that is
      // (1200+240+240+24)/0.5 = 3408 ticks.
      float endTicks = (float)(this.contentHeight + this.height + this.height + 24) / this.scrollSpeed;

      try {
         if ((float)this.scrollTicks > endTicks) {
            this.closeScreen();
         }
      } catch (GameException e) {
         throw e;
      }

   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) {
      try {
         // In LWJGL's keyboard codes, 1 is Escape, so the player can leave the scroll early.
         if (keyCode == 1) {
            this.closeScreen();
         }
      } catch (GameException e) {
         throw e;
      }

   }

   /**
    * Both the timed end in updateScreen and the Escape key end here, so the packet is sent on
    * either path before the screen is cleared.
    */
   private void closeScreen() {
      this.game.player.connection.sendPacket(new BlockTypePacket(BlockType.ENTRY));
      this.game.displayGuiScreen(null);
   }

   @Override
   public boolean doesGuiPauseGame() {
      return true;
   }

   @Override
   public void initGui() {
      int flag = Config.flag;

      try {
         // The list is built only once per screen instance, so later initGui calls, such as after
         // a resize, keep the existing lines and scroll state.
         if (this.lines != null) {
            return;
         }
      } catch (Exception e) {
         throw e;
      }

      this.lines = Lists.newArrayList();

      try {
         String marker = "" + ChatFormatting.marker1 + ChatFormatting.marker2 + ChatFormatting.marker3 + ChatFormatting.marker4;
         int wrapWidth = 274;
         BufferedReader reader = new BufferedReader(new InputStreamReader(this.game.getResourceManager().find(new NamespacedId(textStrings[5])).openStream(), Charsets.UTF_8));
         // A fixed seed makes the replacement lengths the same each time the screen is built.
         Random random = new Random(8124371L);

         String line;
         while((line = reader.readLine()) != null) {
            line = line.replaceAll(textStrings[1], this.game.getLanguageManager().getCurrent().getKey());

            // Replace each marker sequence with a random-length obfuscated fragment
            while(line.contains(marker)) {
               int markerIndex = line.indexOf(marker);
               String before = line.substring(0, markerIndex);
               String after = line.substring(markerIndex + marker.length());
               // nextInt(4) + 3 takes a prefix of 3 to 6 characters of textStrings[2] after the
               // first two markers; the loop repeats until no four-marker sequence is left.
               line = before + ChatFormatting.marker1 + ChatFormatting.marker2 + textStrings[2].substring(0, random.nextInt(4) + 3) + after;
               if (flag != 0) {
                  break;
               }
            }

            // Each source line is wrapped to 274 pixels, the same width drawScreen centres text
            // in, and is followed by a blank entry as a paragraph gap.
            this.lines.addAll(this.game.fontRenderer.listFormattedStringToWidth(line, wrapWidth));
            this.lines.add("");
            if (flag != 0) {
               break;
            }
         }

         // Eight blank entries, or 96 pixels, separate the first resource from the second.
         for(int blank = 0; blank < 8; ++blank) {
            this.lines.add("");
            if (flag != 0) {
               break;
            }
         }

         reader = new BufferedReader(new InputStreamReader(this.game.getResourceManager().find(new NamespacedId(textStrings[4])).openStream(), Charsets.UTF_8));

         while((line = reader.readLine()) != null) {
            line = line.replaceAll(textStrings[1], this.game.getLanguageManager().getCurrent().getKey()).replaceAll("\t", textStrings[0]);
            this.lines.addAll(this.game.fontRenderer.listFormattedStringToWidth(line, wrapWidth));
            this.lines.add("");
            if (flag != 0) {
               break;
            }
         }

         // This height must match the 12-pixel line step in drawScreen. If reading fails before
         // this point, the error is only logged, lines keeps whatever was added, and contentHeight
         // stays 0.
         this.contentHeight = this.lines.size() * 12;
      } catch (Exception e) {
         LOGGER.error(textStrings[3], e);
      }

   }

   private void drawBackground(int mouseX, int mouseY, float partialTicks) {
      Tessellator tessellator = Tessellator.instance;
      this.game.getTextureManager().bindTexture(DrawHelper.iconTexture);
      tessellator.beginQuads();
      tessellator.setColorRgbaF(1.0F, 1.0F, 1.0F, 1.0F);
      int screenWidth = this.width;
      // Both V offsets move at half the text's scroll rate, so the background drifts more slowly
      // than the text.
      float bottomV = 0.0F - ((float)this.scrollTicks + partialTicks) * 0.5F * this.scrollSpeed;
      float topV = (float)this.height - ((float)this.scrollTicks + partialTicks) * 0.5F * this.scrollSpeed;
      // This is 1/64, so the texture repeats every 64 screen pixels in both directions.
      float texScale = 0.015625F;
      // Brightness rises 0.02 per tick, reaching full after 50 ticks, and fadeOut falls 0.005 per
      // tick to reach 0 twenty ticks before the scroll ends; the smaller of the two wins.
      float brightness = ((float)this.scrollTicks + partialTicks - 0.0F) * 0.02F;
      float fadeOut = ((float)(this.contentHeight + this.height + this.height + 24) / this.scrollSpeed - 20.0F - ((float)this.scrollTicks + partialTicks)) * 0.005F;
      if (fadeOut < brightness) {
         brightness = fadeOut;
      }

      if (brightness > 1.0F) {
         brightness = 1.0F;
      }

      // Squaring and scaling cap the tint at 96/255; for example, 0.5 becomes 0.25 and then about
      // 0.094.
      brightness *= brightness;
      brightness = brightness * 96.0F / 255.0F;
      tessellator.setColor(brightness, brightness, brightness);
      tessellator.addTexVertex(0.0D, (double)this.height, (double)this.zLevel, 0.0D, (double)(bottomV * texScale));
      tessellator.addTexVertex((double)screenWidth, (double)this.height, (double)this.zLevel, (double)((float)screenWidth * texScale), (double)(bottomV * texScale));
      tessellator.addTexVertex((double)screenWidth, 0.0D, (double)this.zLevel, (double)((float)screenWidth * texScale), (double)(topV * texScale));
      tessellator.addTexVertex(0.0D, 0.0D, (double)this.zLevel, 0.0D, (double)(topV * texScale));
      tessellator.draw();
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      int flag = Config.flag;
      this.drawBackground(mouseX, mouseY, partialTicks);
      Tessellator tessellator = Tessellator.instance;
      // The logo starts 50 pixels below the bottom edge and enters the screen as scroll grows more
      // negative.
      int top = this.height + 50;
      int textWidth = 274;
      int left = this.width / 2 - textWidth / 2;
      float scroll = -((float)this.scrollTicks + partialTicks) * this.scrollSpeed;
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, scroll, 0.0F);
      this.game.getTextureManager().bindTexture(backgroundTexture2);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Two 155x44 pieces from texture rows 0 and 45 are placed side by side, forming a
      // 310-pixel-wide image.
      this.drawTexturedModalRect(left, top, 0, 0, 155, 44);
      this.drawTexturedModalRect(left + 155, top, 0, 45, 155, 44);
      tessellator.setColorInt(16777215);
      // The text begins 200 pixels below the top of the logo.
      int lineY = top + 200;
      int lineIndex = 0;

      while(true) {
         if (lineIndex < this.lines.size()) {
            // Keep the last line from scrolling above the middle of the screen
            if (lineIndex == this.lines.size() - 1) {
               // overshoot is negative once the last line would rise above the screen's vertical
               // centre. Translating back by that amount pins it there while the scroll time runs
               // out.
               float overshoot = (float)lineY + scroll - (float)(this.height / 2 - 6);

               try {
                  if (overshoot < 0.0F) {
                     GL11.glTranslatef(0.0F, -overshoot, 0.0F);
                  }
               } catch (GameException e) {
                  throw e;
               }
            }

            float screenY = (float)lineY + scroll;

            try {
               // Only lines within 20 pixels above the top edge or anywhere on screen are drawn;
               // the rest only advance lineY.
               if (screenY + 12.0F + 8.0F > 0.0F && screenY < (float)this.height) {
                  String text = (String)this.lines.get(lineIndex);
                  // Lines with this prefix have their first three characters dropped and are
                  // centred within the 274-pixel column.
                  if (text.startsWith(textStrings[6])) {
                     this.fontRenderer.drawString(text.substring(3), left + (textWidth - this.fontRenderer.getStringWidth(text.substring(3))) / 2, lineY, 16777215);
                  } else {
                     // Reseeding by line index and scrollTicks / 4 gives each line its own font
                     // random sequence, which changes only every four ticks.
                     this.fontRenderer.random.setSeed((long)lineIndex * 4238972211L + (long)(this.scrollTicks / 4));
                     this.fontRenderer.drawString(text, left, lineY, 16777215);
                  }
               }
            } catch (GameException e) {
               throw e;
            }

            lineY += 12;
            ++lineIndex;
            // With Config.flag zero, every line is visited before the overlay is drawn; otherwise
            // the loop stops after the first line.
            if (flag == 0) {
               continue;
            }
         }

         GL11.glPopMatrix();
         this.game.getTextureManager().bindTexture(backgroundTexture1);
         GL11.glEnable(GL11.GL_BLEND);
         // This blend multiplies what is already on screen by one minus the texture colour, so the
         // full-screen quad only darkens. White texels give black, and black texels leave the
         // screen unchanged.
         GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
         tessellator.beginQuads();
         tessellator.setColorRgbaF(1.0F, 1.0F, 1.0F, 1.0F);
         int screenWidth = this.width;
         int screenHeight = this.height;
         tessellator.addTexVertex(0.0D, (double)screenHeight, (double)this.zLevel, 0.0D, 1.0D);
         tessellator.addTexVertex((double)screenWidth, (double)screenHeight, (double)this.zLevel, 1.0D, 1.0D);
         tessellator.addTexVertex((double)screenWidth, 0.0D, (double)this.zLevel, 1.0D, 0.0D);
         tessellator.addTexVertex(0.0D, 0.0D, (double)this.zLevel, 0.0D, 0.0D);
         tessellator.draw();
         GL11.glDisable(GL11.GL_BLEND);
         super.drawScreen(mouseX, mouseY, partialTicks);
         return;
      }
   }

   // Strings are stored XOR-encoded with a repeating five-value key.
   private static String decode(String encoded) {
      // toCharArray works on a copy, so the argument is never changed. XOR applied twice with the
      // same key gives back the input.
      char[] chars = encoded.toCharArray();
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch (index % 5) {
            case 0:
               key = 110;
               break;
            case 1:
               key = 65;
               break;
            case 2:
               key = 27;
               break;
            case 3:
               key = 68;
               break;
            default:
               key = 52;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   static {
      // textStrings must be filled first, because the texture ids below read its entries.
      textStrings = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
      LOGGER = LogManager.getLogger();
      backgroundTexture2 = new NamespacedId(textStrings[7]);
      backgroundTexture1 = new NamespacedId(textStrings[8]);
   }
}
