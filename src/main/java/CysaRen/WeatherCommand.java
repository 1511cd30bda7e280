package CysaRen;

import java.util.List;
import java.util.Random;

public class WeatherCommand extends ServerCommand {
    private static final String[] STRINGS;

    @Override
    public String getName() {
        return STRINGS[0];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(CommandSender listener) {
        return STRINGS[1];
    }

    @Override
    public void execute(CommandSender listener, String[] args) {
        if (args.length >= 1 && args.length <= 2) {
            int l = 240 + new Random().nextInt(480);
            l *= 20;
            if (args.length >= 2) {
                l = this.parseIntBounded(args[1], 1, 100000);
                l *= 20;
            }

            DataRecord record = MinecraftServer.getInstance().worlds[0].getLevelData();
            if (STRINGS[5].equalsIgnoreCase(args[0])) {
                record.setClearWeatherTime(l);
                record.setRainTime(0);
                record.setThunderTime(0);
                record.setRaining(false);
                record.setThundering(false);
                notifyOperators(listener, this, STRINGS[6]);
                return;
            }

            if (STRINGS[3].equalsIgnoreCase(args[0])) {
                record.setClearWeatherTime(0);
                record.setRainTime(l);
                record.setRaining(true);
                record.setThundering(false);
                notifyOperators(listener, this, STRINGS[7]);
                return;
            }

            if (STRINGS[2].equalsIgnoreCase(args[0])) {
                record.setClearWeatherTime(0);
                record.setRainTime(l);
                record.setThunderTime(l);
                record.setRaining(true);
                record.setThundering(true);
                notifyOperators(listener, this, STRINGS[4]);
                return;
            }

            throw new FormattedException(STRINGS[1]);
        } else {
            throw new FormattedException(STRINGS[1]);
        }
    }

    @Override
    public List tabComplete(CommandSender listener, String[] args) {
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, new String[] {STRINGS[5], STRINGS[3], STRINGS[2]}) : null;
    }

    // XORs each character with a key cycling over five values
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 30;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    static {
        String[] strings = new String[8];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        strings[7] = decode("");
        STRINGS = strings;
    }
}
