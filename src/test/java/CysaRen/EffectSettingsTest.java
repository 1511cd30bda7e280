package CysaRen;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class EffectSettingsTest {

	@Test
	public void settingsKeepTheirTextAndGiveTheirValue() {
		LayerProperty color = ColorUtil.createColorProperty("c", new Color(0x12ab34));
		assertEquals("12ab34", color.getString());
		assertEquals(new Color(0x12ab34), color.getValue());
		color.setValue("00ff00");
		assertEquals(Color.green, color.getValue());
		assertEquals(Float.valueOf(0.5f), ColorUtil.createFloatProperty("a", 0.5f, 0, 1, "").getValue());
		assertEquals(Integer.valueOf(3), ColorUtil.createIntProperty("n", 3, "").getValue());
		assertEquals(Boolean.TRUE, ColorUtil.createBooleanProperty("b", true, "").getValue());
		LayerProperty join = ColorUtil.createChoiceProperty("join", "2", new String[][] { { "Bevel", "0" }, { "Round", "2" }, { "7" } }, "");
		assertEquals("2", join.getValue());
		assertEquals("Round", join.toString());
		join.setValue("7");
		assertEquals("7", join.toString());
		assertEquals("join", join.getName());
	}
}
