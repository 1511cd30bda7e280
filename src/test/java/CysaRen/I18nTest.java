package CysaRen;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class I18nTest {

    @After
    public void forgetTheLanguage() {
        I18n.register(new LanguageLoader());
    }

    @Test
    public void aLoadedKeyGivesItsTextFormattedAndTheLastSourceWins() {
        LanguageLoader loader = new LanguageLoader();
        loader.load(new TestResources("# greetings\n\ngreeting=Hello %s\nbroken line\nfarewell=Bye\n", "farewell=See you\n"),
                Arrays.asList("en"));
        I18n.register(loader);
        assertEquals("Hello Ann", I18n.format("greeting", "Ann"));
        assertEquals("See you", I18n.translate("farewell"));
        assertEquals("broken line", I18n.translate("broken line"));
    }

    @Test
    public void withoutResourcesTheKeyItselfIsFormatted() {
        assertEquals("menu.title", I18n.translate("menu.title"));
        assertEquals("level 3", I18n.format("level %d", 3));
    }
}
