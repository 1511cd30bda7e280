package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class ClickGuiWidgetsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /** A list panel at (100, 50) that keeps what its rows tell it. */
   private static final class Panel extends BaseScreen {
      final List<GuiComponent> told = new ArrayList<GuiComponent>();

      Panel(GameClient client) {
         super(client);
         this.setX(100);
         this.setY(50);
         this.setWidth(100);
         this.setHeight(160);
      }

      @Override
      public void onAction(int id, GuiComponent source) {
         this.told.add(source);
      }
   }

   private GameClient client() {
      return new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
   }

   @Test
   public void panelHandsAPressToTheRowUnderTheMouseWhichTellsThePanel() {
      GameClient client = this.client();
      Panel panel = new Panel(client);
      ClickableButton close = new ClickableButton(client, panel, "", 90, 4);
      ListButton add = new ListButton(client, panel, "add", null, 75, 21, 24, 15);
      panel.getChildren().add(close);
      panel.getChildren().add(add);

      // rows are placed relative to the panel
      assertTrue(panel.mouseDown(100 + 80, 50 + 25, 0));
      assertEquals(1, panel.told.size());
      assertSame(add, panel.told.get(0));
      assertTrue(add.isHovered());

      assertTrue(panel.mouseDown(100 + 95, 50 + 8, 0));
      assertSame(close, panel.told.get(1));

      // the same place on the screen without the panel's offset hits nothing
      assertFalse(panel.mouseDown(80, 25, 0));
      assertEquals(2, panel.told.size());
   }

   @Test
   public void keyFieldTakesTheNextKeyOnlyAfterItWasClicked() {
      GameClient client = this.client();
      Panel panel = new Panel(client);
      KeyBindButton field = new KeyBindButton(client, panel, null, 5, 21, 67);
      panel.getChildren().add(field);

      panel.handleKey('g', Keyboard.KEY_G);
      assertEquals(0, field.getKeyCode());
      assertTrue(panel.told.isEmpty());

      assertTrue(panel.mouseDown(100 + 10, 50 + 25, 0));
      panel.handleKey('g', Keyboard.KEY_G);
      assertEquals(Keyboard.KEY_G, field.getKeyCode());
      assertSame(field, panel.told.get(0));

      // one key per click
      panel.handleKey('h', Keyboard.KEY_H);
      assertEquals(Keyboard.KEY_G, field.getKeyCode());
   }

   @Test
   public void scrollBarFollowsAPressOnItsTrackOnlyWhileTheRowsOverflow() {
      GameClient client = this.client();
      Panel panel = new Panel(client);
      ScrollBar bar = new ScrollBar(client, panel, 96, 42, 6, 120);
      panel.getChildren().add(bar);

      assertFalse(panel.mouseDown(100 + 98, 50 + 42 + 119, 0));
      assertEquals(0.0F, bar.getScrollFraction(), 0.0F);

      bar.setScrollable(true);
      assertTrue(panel.mouseDown(100 + 98, 50 + 42 + 119, 0));
      assertEquals(1.0F, bar.getScrollFraction(), 0.0F);
      assertTrue(panel.mouseDown(100 + 98, 50 + 42 + 10 + 50, 0));
      assertEquals(0.5F, bar.getScrollFraction(), 0.001F);

      bar.setScrollable(false);
      assertEquals(0.0F, bar.getScrollFraction(), 0.0F);
   }

   @Test
   public void consoleFieldThatCannotLoseFocusKeepsItOnAClickOutside() {
      SignTextField field = new SignTextField(new FontRenderer(), 134, 4, 200, 17);
      field.setFocused(true);
      field.setCanLoseFocus(false);
      field.mouseClicked(5, 100, 0);
      assertTrue(field.isFocused());
      field.keyTyped('a', Keyboard.KEY_A);
      assertEquals("a", field.getText());

      field.setCanLoseFocus(true);
      field.mouseClicked(5, 100, 0);
      assertFalse(field.isFocused());
   }
}
