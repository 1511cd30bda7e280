package CysaRen;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;

import org.junit.Test;

public class ShaderProgramTest {

    /** Resources where every file is the given text. */
    private static ResourceLookup resources(String text) {
        return new TestResources(text) {
            @Override
            public ResourceSource find(NamespacedId location) throws FileNotFoundException {
                return (ResourceSource) findAll(location).get(0);
            }
        };
    }

    @Test
    public void missingDescriptionFailsNamingItsFile() {
        try {
            new ShaderPass(new TestResources(), "blur", null, null);
            fail();
        } catch (ShaderLoadException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("blur.json"));
        }
    }

    @Test
    public void uniformWithWrongNumberOfValuesFailsNamingTheEntry() {
        try {
            new ShaderProgram(resources("{\"uniforms\": [{\"name\": \"Scale\", \"type\": \"float\", \"count\": 2, \"values\": [1.0]}]}"), "scale");
            fail();
        } catch (ShaderLoadException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("uniforms[0]"));
            assertTrue(e.getMessage(), e.getMessage().contains("scale.json"));
        }
    }
}
