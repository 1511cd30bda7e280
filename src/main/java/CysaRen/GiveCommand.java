/*
 * Implements a server command that puts an item stack into a named player's inventory. It takes a
 * player, an item, an optional count from 1 to 64, optional metadata and optional trailing NBT
 * text. execute builds the stack, attaches a parsed compound tag if one is given, adds the stack
 * to the inventory, plays a sound on success, and then drops an item entity whose pickup settings
 * depend on whether everything fit. All user-facing strings come from the messages table, which
 * the static initializer fills when the class loads.
 */
package CysaRen;

import java.util.List;

/**
 * Command that gives items to a player.
 */
public class GiveCommand extends ServerCommand
{
    /**
     * Six strings indexed by role: 0 is the name, 2 the usage, 3 the sound, 4 the success notice,
     * 5 the error notice, and 1 the argument for the non-compound tag error.
     */
    private static final String[] messages;
    @Override
    public String getName()
    {
        return messages[0];
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getUsage(CommandSender sender)
    {
        return messages[2];
    }

    @Override
    public void execute(CommandSender sender, final String[] args)
    {
        // With fewer than two arguments the player or the item is missing, so the usage text is
        // thrown as the error.
        if (args.length < 2)
        {
            throw new FormattedException(messages[2]);
        }

        Player player = getPlayer(sender, args[0]);
        ItemType item = getItem(sender, args[1]);

        int count = 1;
        int metadata = 0;

        if (args.length >= 3)
        {
            count = parseIntBounded(args[2], 1, 64);
        }

        if (args.length >= 4)
        {
            metadata = parseInt(args[3]);
        }

        ItemStack stack = new ItemStack(item, count, metadata);

        if (args.length >= 5)
        {
            // Arguments from index 4 onward are joined together, so the NBT text may contain
            // spaces.
            String nbtText = getChatComponentFromArgs(sender, args, 4).getPlainText();

            try
            {
                Tag tag = NbtParser.parse(nbtText);

                // A tag that parses but is not a compound stops the command before anything is
                // given.
                if (!(tag instanceof NbtCompound))
                {
                    notifyOperators(sender, this, messages[5], new Object[] {messages[1]});
                    return;
                }

                stack.setTag((NbtCompound)tag);
            }
            catch (ValidationException exception)
            {
                notifyOperators(sender, this, messages[5], new Object[] {exception.getMessage()});
                return;
            }
        }

        boolean added = player.inventory.add(stack);

        if (added)
        {
            // Pitch is ((r1 - r2) * 0.7 + 1) * 2 with two random floats; for example, r1 = 0.9 and
            // r2 = 0.4 give (0.35 + 1) * 2 = 2.7.
            player.world.playSound((Entity)player, messages[3], 0.2F, ((player.getRandom().nextFloat() - player.getRandom().nextFloat()) * 0.7F + 1.0F) * 2.0F);
        }

        // Leftovers, or a failed add, are dropped at the player with a pickup delay and the player
        // as owner; when everything fit, a one-item entity is dropped with its pickup delay reset
        // instead.
        if (!added || stack.count > 0)
        {
            ItemEntity droppedItem = player.dropItem(stack, false);
            droppedItem.setPickupDelay();
            droppedItem.setOwner(player.getName());
        }
        else
        {
            stack.count = 1;
            ItemEntity placeholderItem = player.dropItem(stack, false);
            placeholderItem.resetPickupDelay();
        }

        // Reports the requested count rather than stack.count, which the add or the else branch
        // may have changed.
        notifyOperators(sender, this, messages[4], new Object[] {stack.getDisplayName(), Integer.valueOf(count), player.getName()});
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args)
    {
        if (args.length == 1)
        {
            // The first position completes from getItemNames and the second from the item registry
            // keys; any later position gets null.
            return getListOfStringsMatchingLastWord(args, getItemNames());
        }
        else
        {
            return args.length == 2 ? getListOfStringsMatchingLastWord(args, ItemType.REGISTRY.keySet()) : null;
        }
    }

    protected String[] getItemNames()
    {
        return MinecraftServer.getInstance().getOnlinePlayerNames();
    }

    /**
     * Returns true if the given command parameter is a PlayerName
     */
    @Override
    public boolean isUsernameIndex(String[] args, int index)
    {
        // Only args[0], the value that execute passes to getPlayer, is a username.
        return index == 0;
    }
    static
    {
        // decodes the XOR-obfuscated message table
        String[] decoded = new String[6];
        String[] target = decoded;
        int slot = 0;
        String encoded = "";
        // Stage -1 sends the first decoded value to slot 0, and each later stage stores one slot
        // and advances, so slots 0 through 5 fill in order and stage 4 ends the loop.
        int stage = -1;

        nextString:
        while (true)
        {
            int currentStage = stage;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            // a one-character string is decoded once before the bounds check
            boolean checkBounds = length != 1;

            while (true)
            {
                if (!checkBounds)
                {
                    int key;

                    // The key cycles through five values by position; index 7 gives 7 % 5 = 2, so
                    // the key is 122.
                    switch (index % 5)
                    {
                        case 0:
                            key = 122;
                            break;
                        case 1:
                            key = 60;
                            break;
                        case 2:
                            key = 122;
                            break;
                        case 3:
                            key = 119;
                            break;
                        default:
                            key = 26;
                            break;
                    }

                    chars[index] = (char)(chars[index] ^ key);
                    index++;
                    checkBounds = true;
                    continue;
                }

                if (length <= index)
                {
                    String value = new String(chars).intern();

                    switch (currentStage)
                    {
                        case 0:
                            target[slot] = value;
                            target = decoded;
                            slot = 2;
                            encoded = "";
                            stage = 1;
                            continue nextString;
                        case 1:
                            target[slot] = value;
                            target = decoded;
                            slot = 3;
                            encoded = "";
                            stage = 2;
                            continue nextString;
                        case 2:
                            target[slot] = value;
                            target = decoded;
                            slot = 4;
                            encoded = "";
                            stage = 3;
                            continue nextString;
                        case 3:
                            target[slot] = value;
                            target = decoded;
                            slot = 5;
                            encoded = "";
                            stage = 4;
                            continue nextString;
                        case 4:
                            target[slot] = value;
                            break nextString;
                        default:
                            target[slot] = value;
                            target = decoded;
                            slot = 1;
                            encoded = "";
                            stage = 0;
                            continue nextString;
                    }
                }

                // Clearing the flag makes the next pass XOR the character at the current index
                // before checking the bounds again.
                checkBounds = false;
            }
        }

        messages = decoded;
    }
}
