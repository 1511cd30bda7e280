package CysaRen;

import java.util.List;

public class ExecuteCommand extends ServerCommand {
    public String getName() {
        return strings[0];
    }

    public int getRequiredPermissionLevel() {
        return 2;
    }

    public String getUsage(CommandSender sender) {
        return strings[1];
    }

    public void execute(CommandSender sender, String[] args) {
        try {
            if(args.length < 5) {
                throw new FormattedException(strings[1]);
            }
        } catch (Throwable e) {
            throw e;
        }

        Entity entity = getEntity(sender, args[0], Entity.class);
        double x = this.parseCoordinate(entity.posX, args[1], false);
        double y = this.parseCoordinate(entity.posY, args[2], false);
        double z = this.parseCoordinate(entity.posZ, args[3], false);
        BlockPos position = new BlockPos(x, y, z);
        String command = joinArguments(args, 4);
        PositionedSender positionedSender = new PositionedSender(this, entity, sender, position);
        CommandManager manager = MinecraftServer.getInstance().getCommandManager();

        try {
            int successCount = manager.executeCommand(positionedSender, command);
            if(successCount < 1) {
                throw new CommandError(strings[3], command);
            }
        } catch (Throwable e) {
            throw new CommandError(strings[2], command, entity.getDisplayName());
        }
    }

    public List tabComplete(CommandSender sender, String[] args) {
        try {
            return args.length == 1? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames()):null;
        } catch (CommandError e) {
            throw e;
        }
    }

    public boolean isUsernameIndex(String[] args, int index) {
        return index == 0;
    }

    private static final String[] strings;

    static {
        String[] decoded = new String[4];
        String[] target = decoded;
        int slot = 0;
        String encoded = "";
        int step = -1;

        outer:
        while(true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int index = 0;
            int limit = chars.length;
            boolean skipDecode;
            if(chars.length == 1) {
                skipDecode = false;
            } else {
                skipDecode = true;
            }

            while(true) {
                while(!skipDecode) {
                    char[] buffer = chars;
                    int position = index;

                    while(true) {
                        char original = buffer[position];
                        byte key;
                        switch(index % 5) {
                            case 0:
                                key = 114;
                                break;
                            case 1:
                                key = 39;
                                break;
                            case 2:
                                key = 19;
                                break;
                            case 3:
                                key = 6;
                                break;
                            default:
                                key = 78;
                        }

                        buffer[position] = (char)(original ^ key);
                        ++index;
                        if(limit != 0) {
                            break;
                        }

                        buffer = chars;
                        position = limit;
                    }

                    skipDecode = true;
                }

                if(limit <= index) {
                    String value = (new String(chars)).intern();
                    int remaining = limit;
                    switch(currentStep) {
                        case 0:
                            target[slot] = value;
                            target = decoded;
                            slot = 2;
                            encoded = "";
                            step = 1;
                            continue outer;
                        case 1:
                            target[slot] = value;
                            target = decoded;
                            slot = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            target[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            target[slot] = value;
                            target = decoded;
                            slot = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }

                skipDecode = false;
            }
        }
    }
}
