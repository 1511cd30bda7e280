package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server base, its player list with the ops/whitelist/ban lists, the server commands and the status answer. */
public class ServerJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // a server whose list files live in the test's folder, with one overworld
    static class FolderServer extends ServerPlayHandlerTest.TestServer {
        final File dir;

        FolderServer(File dir) {
            this.dir = dir;
        }

        @Override
        protected File getDataDirectory() {
            return this.dir;
        }
    }

    // a save in the test's folder that holds no chunks (each is generated) and notes the chunks it is given to keep
    static class ChunkSave extends PlayerStatsFileTest.FolderSave {
        final List saved = new ArrayList();

        ChunkSave(File folder) {
            super(folder);
        }

        @Override
        public ChunkLoader getChunkLoader(SkyRenderer provider) {
            return new ChunkLoader() {
                public Chunk getChunk(World world, int x, int z) { return null; }
                public void saveChunk(World world, Chunk chunk) { ChunkSave.this.saved.add(chunk); }
                public void unloadChunk(World world, Chunk chunk) { }
                public void onTick() { }
                public void flushAll() { }
            };
        }
    }

    // the console: every level, keeps what it is told
    static class Console implements CommandSender {
        final List messages = new ArrayList();
        final World world;

        Console(World world) {
            this.world = world;
        }

        public String getName() { return "console"; }
        public ChatComponent getSenderDisplayName() { return new ChatComponentText("console"); }
        public void sendMessage(ChatComponent component) { this.messages.add(component); }
        public boolean applyOption(int required, String name) { return true; }
        public BlockPos getSenderPosition() { return new BlockPos(10, 64, 10); }
        public World getSenderWorld() { return this.world; }
        public Entity getSenderEntity() { return null; }
        public boolean isFeedbackEnabled() { return true; }
    }

    private MinecraftServer server;
    private PlayerList list;
    private BasePiece world;
    private ChunkSave save;
    private Console console;

    private void startServer() throws Exception {
        File dir = this.folder.newFolder();
        this.server = new FolderServer(dir);
        this.world = (BasePiece)new BasePiece(this.server, this.save = new ChunkSave(dir), new DataRecord(new ComponentParams(1L, DifficultyMode.SURVIVAL, false, false, Category.standard), "world"), 0, new SectionProfiler()).resolveChild();
        this.server.worlds = new BasePiece[]{this.world};
        this.server.worldTickTimes = new long[1][100];
        this.list = new ServerPlayHandlerTest.RecordingList(this.server);
        this.list.setWorlds(this.server.worlds);
        this.server.setPlayerList(this.list);
        this.console = new Console(this.world);
    }

    // a player on the server with the id an offline server gives the name; it watches the chunks around it as a
    // logged-in player does, but stays out of the world's entities (it has no connection to send its chunks on)
    private NamedTarget join(String name) {
        NamedTarget player = this.list.createPlayer(new GameProfile(Player.uuidFromProfile(new GameProfile(null, name)), name));
        this.list.players.add(player);
        this.world.getBlockTracker().addPlayer(player);
        return player;
    }

    // job 1: a tick runs the worlds and fills the status answer with the players on
    @Test
    public void aServerTickRunsItsWorldsAndPutsThePlayersInTheStatusAnswer() throws Exception {
        this.startServer();
        NamedTarget alex = this.join("ann");
        long time = this.world.getTotalTime();
        this.server.tick();
        assertEquals(time + 1, this.world.getTotalTime());
        ServerPingInfo status = this.server.getStatusResponse().getPlayerInfo();
        assertEquals(1, status.getOnlinePlayers());
        assertEquals(this.list.getMaxPlayerCount(), status.getMaxPlayers());
        assertSame(alex.getGameProfile(), status.getPlayers()[0]);
    }

    // job 1: a player on the -x/-z side of the origin watches the chunk it stands in (-1,-1), not chunk (0,0)
    @Test
    public void aPlayerWatchesTheChunkItStandsInOnTheNegativeSide() throws Exception {
        this.startServer();
        NamedTarget alex = this.list.createPlayer(new GameProfile(UUID.randomUUID(), "ann"));
        alex.setPosition(-0.5D, 70.0D, -0.5D);
        this.world.getBlockTracker().addPlayer(alex);
        assertEquals(1, alex.watchedChunks.size());
        assertEquals(new GridCell(-1, -1), alex.watchedChunks.get(0));
    }

    // job 1/3: a run that is stopped at once still answers status with its title and version, and on stopping
    // it saves the worlds' chunks
    @Test
    public void aStoppedRunSetsTheStatusTitleAndVersionAndSavesTheWorlds() throws Exception {
        this.startServer();
        Chunk chunk = this.world.getChunk(0, 0);
        this.server.setServerTitle("A world");
        this.server.halt();
        this.server.run();
        assertEquals("A world", this.server.getStatusResponse().getDescription().getPlainText());
        assertEquals(14, this.server.getStatusResponse().getVersion().getCount());
        assertTrue(this.save.saved.contains(chunk));
    }

    // job 1/2: op gives a player the operator commands, deop takes them back
    @Test
    public void opLetsThePlayerUseOperatorCommandsAndDeopTakesThatBack() throws Exception {
        this.startServer();
        NamedTarget alex = this.join("ann");
        ServerCommand op = new OpCommand();
        assertFalse(op.canCommandSenderUseCommand(alex));

        op.execute(this.console, new String[]{"ann"});
        assertTrue(op.canCommandSenderUseCommand(alex));
        assertEquals(1, this.console.messages.size());
        assertTrue(new File(this.server.getDataDirectory(), "operators.json").isFile());

        new DeopCommand().execute(this.console, new String[]{"ann"});
        assertFalse(op.canCommandSenderUseCommand(alex));
    }

    @Test(expected = CommandError.class)
    public void deopOfSomeoneWhoIsNoOperatorIsAnError() throws Exception {
        this.startServer();
        new DeopCommand().execute(this.console, new String[]{"ann"});
    }

    // job 1/2: with the whitelist on, only listed players and operators may join
    @Test
    public void theWhitelistOnKeepsOutPlayersNotOnItButNotOperators() throws Exception {
        this.startServer();
        GameProfile stranger = new GameProfile(UUID.randomUUID(), "stranger");
        GameProfile listed = new GameProfile(UUID.randomUUID(), "listed");
        GameProfile op = new GameProfile(UUID.randomUUID(), "op");
        this.list.addToWhitelist(listed);
        this.list.addEntry(op);
        assertNull(this.list.canLogin(null, stranger));

        new WhitelistCommand().execute(this.console, new String[]{""});
        assertNotNull(this.list.canLogin(null, stranger));
        assertNull(this.list.canLogin(null, listed));
        assertNull(this.list.canLogin(null, op));
    }

    // job 1/2: a banned player is refused with the ban's reason until pardoned; a full server refuses too
    @Test
    public void aBannedPlayerIsRefusedWithTheReasonUntilPardoned() throws Exception {
        this.startServer();
        GameProfile alex = new GameProfile(Player.uuidFromProfile(new GameProfile(null, "ann")), "ann");
        new BanCommand().execute(this.console, new String[]{"ann", "griefing"});
        assertEquals("griefing", this.list.canLogin(null, alex));

        new WhitelistAddCommand().execute(this.console, new String[]{"ann"});
        assertNull(this.list.canLogin(null, alex));

        for (int i = 0; i < this.list.getMaxPlayerCount(); ++i) {
            this.join("p" + i);
        }
        assertNotNull(this.list.canLogin(null, alex));
    }

    // job 1: the lists are kept in their JSON files: a list made after a restart still refuses a banned address
    @Test
    public void anAddressBanIsStillInForceAfterARestart() throws Exception {
        this.startServer();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 1);
        String ip = address.getAddress().getHostAddress();
        this.list.getPrimary().addEntry(new BanEntry(ip, null, "console", null, "flooding"));
        PlayerList restarted = new PlayerList(this.server);
        assertEquals("flooding", restarted.canLogin(address, new GameProfile(UUID.randomUUID(), "ann")));
    }

    // job 2: time set changes the day time of every world and tells the sender
    @Test
    public void timeSetChangesTheDayTimeOfTheWorlds() throws Exception {
        this.startServer();
        new TimeCommand().execute(this.console, new String[]{"", "1000"});
        assertEquals(1000L, this.world.getDayTime());
        assertEquals(1, this.console.messages.size());
    }

    // job 2: gamerule changes the rule kept in the level data, and the world reads its rules from there
    // (the rule names are hidden strings, empty here, so the one rule the level data knows is "")
    @Test
    public void gameRuleChangesTheRuleTheWorldReads() throws Exception {
        this.startServer();
        new GameRuleCommand().execute(this.console, new String[]{"", "true"});
        assertTrue(this.world.getGameRules().getBoolean(""));
        new GameRuleCommand().execute(this.console, new String[]{"", "false"});
        assertFalse(this.world.getGameRules().getBoolean(""));
        assertTrue(this.world.getGameRules().contains(""));
    }

    // job 2: say goes to every player, with the sender's name
    @Test
    public void sayIsBroadcastWithTheSendersName() throws Exception {
        this.startServer();
        new SayCommand().execute(this.console, new String[]{"hello", "all"});
        List broadcast = ((ServerPlayHandlerTest.RecordingList)this.list).broadcast;
        assertEquals(1, broadcast.size());
        Object[] args = ((ChatMessage)broadcast.get(0)).getArgs();
        assertEquals("console", args[0]);
        assertEquals("hello all", ((ChatComponent)args[1]).getPlainText());
    }

    // job 2: game mode by number for the player who asks, and for another player by name
    @Test
    public void gameModeSetsTheModeOfTheSenderOrOfTheNamedPlayer() throws Exception {
        this.startServer();
        NamedTarget alex = this.join("ann");
        NamedTarget bob = this.join("bob");
        new GameModeCommand().execute(alex, new String[]{"1"});
        assertEquals(DifficultyMode.CREATIVE, alex.gameMode);
        bob.experience = 0.5F;
        bob.fallDistance = 12.0F;
        new GameModeCommand().execute(alex, new String[]{"2", "bob"});
        assertEquals(DifficultyMode.ADVENTURE, bob.gameMode);
        assertEquals(0.5F, bob.experience, 0.0F);
        assertEquals(0.0F, bob.fallDistance, 0.0F);
        assertEquals(DifficultyMode.CREATIVE, alex.gameMode);
    }

    // job 2: kill with no name kills the player who asks
    @Test
    public void killKillsThePlayerWhoAsks() throws Exception {
        this.startServer();
        NamedTarget alex = this.join("ann");
        new KillCommand().execute(alex, new String[0]);
        assertTrue(alex.getHealth() <= 0.0F);
    }

    // job 2: give puts the stack into the named player's inventory
    @Test
    public void giveFillsTheNamedPlayersInventory() throws Exception {
        this.startServer();
        this.world.getChunk(0, 0);
        NamedTarget alex = this.join("ann");
        new GiveCommand().execute(this.console, new String[]{"ann", "cobblestone", "3"});
        ItemStack given = alex.inventory.mainInventory[0];
        assertSame(ItemType.REGISTRY.get("cobblestone"), given.getItem());
        assertEquals(3, given.stackSize);
    }

    // job 2: stop ends the server's run
    @Test
    public void stopEndsTheRun() throws Exception {
        this.startServer();
        new DebugCommand().execute(this.console, new String[0]);
        assertFalse(this.server.isRunning());
    }

    // job 2: the world spawn is set where the sender says, relative to where it stands
    @Test
    public void setWorldSpawnTakesRelativeCoordinates() throws Exception {
        this.startServer();
        new CoordinatesCommand().execute(this.console, new String[]{"~2", "70", "~-3"});
        assertEquals(new BlockPos(12, 70, 7), this.world.getSpawnPoint());
    }

    // job 2: fill sets every block of the box between its two corners and tells how many it set
    @Test
    public void fillSetsEveryBlockOfTheBox() throws Exception {
        this.startServer();
        for (int cx = 0; cx <= 1; ++cx) {
            for (int cz = 0; cz <= 1; ++cz) {
                this.world.getChunk(cx, cz);
            }
        }
        new FillCommand().execute(this.console, new String[]{"~", "70", "~", "~2", "70", "~-2", "cobblestone"});
        for (int x = 10; x <= 12; ++x) {
            for (int z = 8; z <= 10; ++z) {
                assertSame(Blocks.COBBLESTONE, this.world.getBlockState(new BlockPos(x, 70, z)));
            }
        }
        assertSame(Blocks.air, this.world.getBlockState(new BlockPos(13, 70, 10)));
        assertEquals(9, ((ChatMessage)this.console.messages.get(0)).getArgs()[0]);
    }

    // job 2: setblock sets the block where it is told; setting the same block again is an error
    @Test
    public void setBlockSetsTheBlockAndRefusesToSetItTwice() throws Exception {
        this.startServer();
        this.world.getChunk(0, 0);
        ServerCommand setBlock = new ForceLoadCommand();
        setBlock.execute(this.console, new String[]{"~", "70", "~1", "cobblestone"});
        assertSame(Blocks.COBBLESTONE, this.world.getBlockState(new BlockPos(10, 70, 11)));
        assertEquals(1, this.console.messages.size());
        try {
            setBlock.execute(this.console, new String[]{"~", "70", "~1", "cobblestone"});
            fail();
        } catch (CommandError expected) {
        }
    }

    // job 2: blockdata merges the tag into the block's entity; the block and its entity stay
    @Test
    public void blockDataChangesTheBlockEntityAndLeavesTheBlock() throws Exception {
        this.startServer();
        this.world.getChunk(0, 0);
        BlockEntity.addMapping(BlockEntityTest.Counter.class, "TestCounter");
        BlockPos pos = new BlockPos(10, 70, 10);
        this.world.setBlock(pos, Blocks.COBBLESTONE, 0, 2);
        BlockEntityTest.Counter counter = new BlockEntityTest.Counter();
        this.world.setBlockEntity(pos, counter);
        new CommandDataSet().execute(this.console, new String[]{"~", "70", "~", "{count:5}"});
        assertEquals(5, counter.count);
        assertSame(Blocks.COBBLESTONE, this.world.getBlockState(pos));
        assertSame(counter, this.world.getBlockEntity(pos));
    }

    // job 2: experience levels are given to the named player
    @Test
    public void experienceLevelsGoToTheNamedPlayer() throws Exception {
        this.startServer();
        NamedTarget alex = this.join("ann");
        new StepCommand().execute(this.console, new String[]{"3L", "ann"});
        assertEquals(3, alex.experienceLevel);
    }

    // job 1/2: save-all writes the loaded chunks even of a world whose saving is off, and leaves it off
    @Test
    public void saveAllWritesTheChunksEvenWithSavingOff() throws Exception {
        this.startServer();
        Chunk chunk = this.world.getChunk(0, 0);
        this.world.suspended = true;
        new SaveCommand().execute(this.console, new String[0]);
        assertTrue(this.save.saved.contains(chunk));
        assertTrue(this.world.suspended);
    }

    // job 2: a command the manager does not know is answered with an error, not run
    @Test
    public void anUnknownCommandIsAnsweredWithAnError() throws Exception {
        this.startServer();
        assertEquals(0, this.server.getCommandManager().executeCommand(this.console, "nosuchcommand"));
        assertEquals(1, this.console.messages.size());
    }

    // the client's own help command is registered with the other client commands and answers a chat line
    @Test
    public void theClientHelpCommandIsRegisteredAndAnswers() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        CommandBase help = null;
        for (CommandBase command : client.commandList) {
            if (command instanceof HelpCommand) {
                help = command;
            }
        }
        assertNotNull(help);
        help.getValues().add("help");
        client.runCommand(client.commandPrefix + "help");
        assertTrue(client.chatMessages.get(client.chatMessages.size() - 1).startsWith("Invalid arguments"));
    }

    // the server's own files (icon, player lists, crash reports) lie in the working directory, not the root
    @Test
    public void aServersFilesLieInTheWorkingDirectory() {
        File icon = new ServerPlayHandlerTest.TestServer().getFile("server-icon.png");
        assertEquals(new File("server-icon.png").getAbsoluteFile().toPath(), icon.getAbsoluteFile().toPath().normalize());
    }
}
