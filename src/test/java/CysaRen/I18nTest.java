package CysaRen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class I18nTest {

    static class Lines implements ResourceSource {
        private final String text;

        Lines(String text) {
            this.text = text;
        }

        @Override
        public InputStream openStream() {
            return new ByteArrayInputStream(this.text.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public Marker2 findResource(String identifier) {
            return null;
        }
    }

    static class OneNamespace implements ResourceLookup {
        @Override
        public Set keys() {
            return Collections.singleton("game");
        }

        @Override
        public ResourceSource find(NamespacedId location) {
            return null;
        }

        @Override
        public List findAll(NamespacedId location) {
            return Arrays.asList(new Lines("# greetings\n\ngreeting=Hello %s\nbroken line\nfarewell=Bye\n"),
                    new Lines("farewell=See you\n"));
        }
    }

    @After
    public void forgetTheLanguage() {
        I18n.register(new LanguageLoader());
    }

    @Test
    public void aLoadedKeyGivesItsTextFormattedAndTheLastSourceWins() {
        LanguageLoader loader = new LanguageLoader();
        loader.load(new OneNamespace(), Arrays.asList("en"));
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
