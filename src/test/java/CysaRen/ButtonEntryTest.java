package CysaRen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ButtonEntryTest {

	@Test
	public void sliderShareMapsOntoTheRangeSnappedToItsStep() {
		assertEquals(130.0F, ButtonEntry.FPS_LIMIT.denormalizeValue(0.5F), 0.0F);
		assertEquals(0.5F, ButtonEntry.FPS_LIMIT.normalizeValue(128.0F), 1.0E-6F);
		assertEquals(250.0F, ButtonEntry.FPS_LIMIT.denormalizeValue(2.0F), 0.0F);
		assertEquals(0.0F, ButtonEntry.FPS_LIMIT.normalizeValue(3.0F), 0.0F);
		assertEquals(0.25F, ButtonEntry.CHAT_SCALE.normalizeValue(1.2F), 0.0F);
		assertEquals(0.3F, ButtonEntry.MOUSE_SENSITIVITY.denormalizeValue(0.3F), 0.0F);
	}
}
