package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class FontRendererTest {

	private final FontRenderer font = new FontRenderer();

	@Test
	public void formattingCodesTakeNoWidthButBoldAddsAPixelAChar() {
		int plain = this.font.getStringWidth("abc");
		assertTrue(plain > 0);
		assertEquals(plain, this.font.getStringWidth("\u00b6cab\u00b6rc"));
		assertEquals(plain + 3, this.font.getStringWidth("\u00b6labc"));
		assertEquals(plain, this.font.getStringWidth("\u00b6l\u00b6cabc"));
	}

	@Test
	public void longTextIsWrappedAtSpacesWithinTheWidth() {
		String text = "one two three four five six";
		int width = this.font.getStringWidth("one two three");
		List<String> lines = this.font.listFormattedStringToWidth(text, width);
		assertEquals("one two three", lines.get(0));
		for (String line : lines) {
			assertTrue(this.font.getStringWidth(line) <= width);
		}
		assertEquals(text, String.join(" ", lines));
		assertEquals(2, this.font.listFormattedStringToWidth("a\nb", 1000).size());
	}

	@Test
	public void trimKeepsTheLongestStartThatFits() {
		int width = this.font.getStringWidth("abc");
		assertEquals("abc", this.font.trimStringToWidth("abcdef", width));
		assertEquals("", this.font.trimStringToWidth("abcdef", 0));
	}
}
