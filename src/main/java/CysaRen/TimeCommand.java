package CysaRen;

import java.util.List;

/**
 * A server command, requiring permission level 2, that sets or advances the day time of every
 * world in MinecraftServer.getInstance().worlds. execute reads a keyword and an amount. It then
 * calls setWorldTimes for an absolute time or addWorldTimes for a relative one, and notifies
 * operators afterwards. tabComplete suggests the two keywords first, then preset values after
 * STRINGS[3]. All texts come from the STRINGS table, which is built once at class load.
 */
public class TimeCommand
extends ServerCommand {
    /**
     * Entries 0 to 3 are matched against arguments, 4 is the usage text, 5 the name, and 6 and 7
     * the operator messages.
     */
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode("")
    };

    // Strings are stored XOR-masked with a repeating five-step pattern
    private static String decode(String masked) {
        // Each character is XORed with a mask chosen by its position mod 5, so applying decode
        // twice returns the input.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int mask;
            // For example, position 7 gives 7 % 5 = 2, so the mask is 51.
            switch (i % 5) {
                case 0:
                    mask = 92;
                    break;
                case 1:
                    mask = 127;
                    break;
                case 2:
                    mask = 51;
                    break;
                case 3:
                    mask = 117;
                    break;
                default:
                    mask = 48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    @Override
    public String getName() {
        return STRINGS[5];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return STRINGS[4];
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The flag is read once; the preset branches jump straight to applying the time only when
        // it is zero.
        int time = Config.flowFlag;
        try {
            int i;
            block13 : {
                // Fewer than two arguments fall through to the usage exception below.
                if (args.length > 1) {
                    if (args[0].equals(STRINGS[3])) {
                        try {
                            // STRINGS[1] selects 1000 and STRINGS[0] selects 13000.
                            if (args[1].equals(STRINGS[1])) {
                                i = 1000;
                                if (time == 0) break block13;
                            }
                            if (args[1].equals(STRINGS[0])) {
                                i = 13000;
                                if (time == 0) break block13;
                            }
                            // Any other second argument goes through parseInt, whose exception
                            // propagates to the caller.
                            i = this.parseInt(args[1], 0);
                            break block13;
                        }
                        catch (FormattedException formattedException) {
                            throw formattedException;
                        }
                    } else {
                        // In the relative branch, the parsed amount is added to each world's own
                        // time, and the method returns before the absolute set below.
                        if (args[0].equals(STRINGS[2])) {
                            i = this.parseInt(args[1], 0);
                            try {
                                this.addWorldTimes(sender, i);
                            }
                            catch (FormattedException formattedException) {
                                throw formattedException;
                            }
                            notifyOperators(sender, this, STRINGS[7], i);
                            return;
                        }
                        // An unknown first keyword gets the usage text.
                        throw new FormattedException(STRINGS[4]);
                    }
                }
                throw new FormattedException(STRINGS[4]);
            }
            // This is reached only through break block13, so i is always assigned here.
            this.setWorldTimes(sender, i);
            notifyOperators(sender, this, STRINGS[6], i);
        }
        catch (FormattedException formattedException) {
            throw formattedException;
        }
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        try {
            if (args.length == 1) {
                // With two arguments, completion applies only after STRINGS[3]; all other cases
                // return null.
                return getListOfStringsMatchingLastWord(args, new String[]{STRINGS[3], STRINGS[2]});
            }
        }
        catch (FormattedException formattedException) {
            throw formattedException;
        }
        try {
            if (args.length == 2 && args[0].equals(STRINGS[3])) {
                return getListOfStringsMatchingLastWord(args, new String[]{STRINGS[1], STRINGS[0]});
            }
        }
        catch (FormattedException formattedException) {
            throw formattedException;
        }
        return null;
    }

    protected void setWorldTimes(CommandSender sender, int time) {
        int n = Config.flowFlag;
        // Every world gets the same value, but a nonzero flag stops the loop after the first
        // world.
        for (int i = 0; i < MinecraftServer.getInstance().worlds.length; ++i) {
            MinecraftServer.getInstance().worlds[i].setDayTime(time);
            if (n != 0) return;
        }
    }

    protected void addWorldTimes(CommandSender sender, int time) {
        int n = Config.flowFlag;
        for (int i = 0; i < MinecraftServer.getInstance().worlds.length; ++i) {
            BasePiece worldserver = MinecraftServer.getInstance().worlds[i];
            // Offsets between worlds are kept: clocks at 500 and 2000 advanced by 100 become 600
            // and 2100.
            worldserver.setDayTime(worldserver.getDayTime() + time);
            if (n != 0) return;
        }
    }
}
