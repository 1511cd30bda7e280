package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerListsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void entriesSavedToJsonAreLoadedBack() throws IOException {
        File file = new File(folder.getRoot(), "address-bans.json");
        UserList list = new UserList(file);
        list.addEntry(new BanEntry("127.0.0.11", null, "console", null, "griefing"));
        list.addEntry(new BanEntry("127.0.0.12", null, "console", null, null));

        UserList loaded = new UserList(file);
        loaded.load();
        assertArrayEquals(new String[] {"127.0.0.11", "127.0.0.12"}, loaded.getEntries());
        assertEquals("griefing", loaded.getEntry("127.0.0.11").reason);
        assertEquals("console", loaded.getEntry("127.0.0.12").source);
    }

    @Test
    public void anEntryStoredWithoutItsDateIsLoadedAndSavedAgain() throws IOException {
        File file = new File(folder.getRoot(), "address-bans.json");
        com.google.common.io.Files.write("[{\"ip\": \"127.0.0.13\", \"reason\": \"spam\"}]", file, com.google.common.base.Charsets.UTF_8);
        UserList list = new UserList(file);
        list.load();
        list.addEntry(new BanEntry("127.0.0.14", null, null, null, null));

        UserList loaded = new UserList(file);
        loaded.load();
        assertTrue(loaded.hasEntry("127.0.0.13"));
        assertTrue(loaded.hasEntry("127.0.0.14"));
    }

    @Test
    public void removedEntryIsGoneFromTheFile() throws IOException {
        File file = new File(folder.getRoot(), "address-bans.json");
        UserList list = new UserList(file);
        list.addEntry(new BanEntry("127.0.0.11", null, null, null, null));
        list.addEntry(new BanEntry("127.0.0.12", null, null, null, null));
        list.removeEntry("127.0.0.11");

        UserList loaded = new UserList(file);
        loaded.load();
        assertFalse(loaded.hasEntry("127.0.0.11"));
        assertTrue(loaded.hasEntry("127.0.0.12"));
    }

    @Test
    public void expiredEntryNoLongerCounts() throws IOException {
        File file = new File(folder.getRoot(), "address-bans.json");
        UserList list = new UserList(file);
        list.addEntry(new BanEntry("127.0.0.11", null, null, new Date(System.currentTimeMillis() - 60000L), null));
        list.addEntry(new BanEntry("127.0.0.12", null, null, new Date(System.currentTimeMillis() + 3600000L), null));

        UserList loaded = new UserList(file);
        loaded.load();
        assertFalse(loaded.hasEntry("127.0.0.11"));
        assertTrue(loaded.hasEntry("127.0.0.12"));
    }

    @Test
    public void profileEntriesAreFoundByNameIgnoringCase() {
        UserList list = new UserList(new File(folder.getRoot(), "player-bans.json"));
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        list.addEntry(new ProfileListEntry(profile, null, "console", null, "spam"));

        assertEquals(profile, list.getProfile("steve"));
        assertNull(list.getProfile("alex"));
        assertArrayEquals(new String[] {"Steve"}, list.getEntries());
        list.removeEntry(profile);
        assertFalse(list.hasEntry(profile));
    }

    @Test
    public void missingFileLoadsAsEmptyList() throws IOException {
        UserList list = new UserList(new File(folder.getRoot(), "none.json"));
        list.load();
        assertEquals(0, list.getEntries().length);
    }
}
