package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourceSpinCommandTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void spinStartsFromThePlayersYawOnceAndKeepsItsRangeWhileOn() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        ChunkWorld world = new ChunkWorld(new GameServer(client, null, null), new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        client.world = world;
        client.player = new FlyingEntity(world, new GameProfile(UUID.randomUUID(), "player"), null);
        if (Config.SOURCE.getState()) {
            Config.SOURCE.toggle();
        }
        client.player.rotationYaw = 30.0F;
        SourceSpinCommand command = new SourceSpinCommand(client);
        assertTrue(command.execute(new String[0]));
        assertTrue(Config.SOURCE.getState());
        assertEquals(30.0F, Config.SOURCE.getFloat(0), 0.0F);
        assertEquals(390.0F, Config.SOURCE.getFloat(1), 0.0F);

        // already spinning: a second run neither turns it off nor moves the range
        client.player.rotationYaw = 90.0F;
        assertTrue(command.execute(new String[0]));
        assertTrue(Config.SOURCE.getState());
        assertEquals(30.0F, Config.SOURCE.getFloat(0), 0.0F);
        Config.SOURCE.toggle();
    }
}
