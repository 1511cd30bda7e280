package CysaRen;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The singleplayer start: the client runs the integrated server on a save of its save directory. */
public class SingleplayerSaveTest {

    @Test
    public void integratedServerOpensTheWorldFolderOfItsSave() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        GameClient client = new GameClient("Tester", "-", dir, 100, 100, false);
        client.unlockWorld("first", "First World", new ComponentParams(42L, DifficultyMode.SURVIVAL, true, false, Category.standard));
        File folder = new File(client.saveDirectory, "first");
        for (int i = 0; i < 600 && !folder.isDirectory(); ++i) {
            Thread.sleep(50L);
        }
        client.getLocalServer().halt();
        assertTrue(folder.isDirectory());
    }
}
