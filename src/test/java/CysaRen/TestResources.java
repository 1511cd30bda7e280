package CysaRen;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Resources for tests: the one namespace "test", whose every file is the given texts, read in their order. */
class TestResources implements ResourceLookup {
    private final String[] texts;

    TestResources(String... texts) {
        this.texts = texts;
    }

    @Override
    public Set keys() {
        return Collections.singleton("test");
    }

    @Override
    public ResourceSource find(NamespacedId location) throws FileNotFoundException {
        throw new FileNotFoundException(location.toString());
    }

    @Override
    public List findAll(NamespacedId location) {
        List sources = new ArrayList();
        for (String text : this.texts) {
            sources.add(text(text));
        }
        return sources;
    }

    /** A resource whose contents are the text. */
    static ResourceSource text(final String text) {
        return new ResourceSource() {
            @Override
            public InputStream openStream() {
                return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public Marker2 findResource(String identifier) {
                return null;
            }
        };
    }
}
