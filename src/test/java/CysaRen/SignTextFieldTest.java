package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class SignTextFieldTest {

	private static SignTextField focusedField(String text) {
		SignTextField field = new SignTextField(null, 0, 0, 200, 20);
		field.setText(text);
		field.setFocused(true);
		return field;
	}

	private static void type(SignTextField field, String keys) {
		for (char c : keys.toCharArray()) {
			field.keyTyped(c, 0);
		}
	}

	@Test
	public void typingGoesInAtTheCursorAndBackspaceTakesOutBeforeIt() {
		SignTextField field = focusedField("ac");
		field.keyTyped('\0', Keyboard.KEY_LEFT);
		type(field, "b");
		assertEquals("abc", field.getText());
		field.keyTyped('\b', Keyboard.KEY_BACK);
		assertEquals("ac", field.getText());
		field.keyTyped('\0', Keyboard.KEY_HOME);
		field.keyTyped('\0', Keyboard.KEY_DELETE);
		assertEquals("c", field.getText());
	}

	@Test
	public void formattingCodesAndTheMaximumLengthAreKeptOut() {
		SignTextField field = focusedField("");
		field.setMaxStringLength(4);
		type(field, "a\u00b6bcdef");
		assertEquals("abcd", field.getText());
		field.setMaxStringLength(2);
		assertEquals("ab", field.getText());
	}

	@Test
	public void aFieldNotEnabledOrNotFocusedTakesNoKeys() {
		SignTextField field = focusedField("x");
		field.setEnabled(false);
		assertFalse(field.keyTyped('y', 0));
		field.setEnabled(true);
		field.setFocused(false);
		assertFalse(field.keyTyped('y', 0));
		assertEquals("x", field.getText());
	}
}
