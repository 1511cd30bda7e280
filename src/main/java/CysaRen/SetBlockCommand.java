/*
 * Implements a server command that spawns an entity by name, either at the sender's position or at
 * given coordinates, optionally built from a data tag. A static initializer fills a nine-entry
 * string table with the name, usage text, errors and tag keys. execute checks that the target is
 * loaded, parses the tag, writes the name into it, then loads and places the entity. It then walks
 * nested rider tags, stacking a passenger on each entity in turn. Every failure is reported by
 * throwing.
 */
package CysaRen;

import java.util.List;

public class SetBlockCommand extends ServerCommand
{
    /**
     * Filled in order by the static initializer: index 0 is the command name, 5 the usage text, 4
     * and 7 the tag keys execute writes and reads, and the rest are error and result messages.
     */
    private static final String[] messages;

    static
    {
        String[] names = null;
        String[] batch = new String[9];
        String[] target = batch;
        int index = 0;
        String encoded = "";
        // A step of -1 sends the first string to slot 0 through the default case; steps 0 to 6
        // then fill slots 1 to 7, and step 7 fills slot 8 and ends the loop.
        int step = -1;

        // Each entry is decoded with a five-character rotating XOR key
        decode:
        while (true)
        {
            int current = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean decoding = length == 1;

            while (true)
            {
                if (decoding)
                {
                    int key;

                    switch (pos % 5)
                    {
                        case 0:
                            key = 108;
                            break;
                        case 1:
                            key = 117;
                            break;
                        case 2:
                            key = 53;
                            break;
                        case 3:
                            key = 106;
                            break;
                        default:
                            key = 50;
                            break;
                    }

                    chars[pos] = (char)(chars[pos] ^ key);
                    ++pos;
                    decoding = false;
                    continue;
                }

                if (length <= pos)
                {
                    String value = new String(chars).intern();

                    switch (current)
                    {
                        case 0:
                            target[index] = value;
                            target = batch;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            target = batch;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue decode;
                        case 2:
                            target[index] = value;
                            target = batch;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue decode;
                        case 3:
                            target[index] = value;
                            target = batch;
                            index = 5;
                            encoded = "";
                            step = 4;
                            continue decode;
                        case 4:
                            target[index] = value;
                            target = batch;
                            index = 6;
                            encoded = "";
                            step = 5;
                            continue decode;
                        case 5:
                            target[index] = value;
                            target = batch;
                            index = 7;
                            encoded = "";
                            step = 6;
                            continue decode;
                        case 6:
                            target[index] = value;
                            target = batch;
                            index = 8;
                            encoded = "";
                            step = 7;
                            continue decode;
                        case 7:
                            target[index] = value;
                            names = batch;
                            break decode;
                        default:
                            target[index] = value;
                            target = batch;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue decode;
                    }
                }

                decoding = true;
            }
        }

        messages = names;
    }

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
        return messages[5];
    }

    @Override
    public void execute(CommandSender sender, String[] args)
    {
        if (args.length >= 1)
        {
            String entityName = args[0];
            BlockPos position = sender.getSenderPosition();
            // Default spawn point is the horizontal center of the sender's block: block (10, 64,
            // -3) gives (10.5, 64.0, -2.5).
            double x = position.getX() + 0.5D;
            double y = position.getY();
            double z = position.getZ() + 0.5D;

            // All three of args[1] to args[3] must be present, so with two or three arguments the
            // extras are ignored and the default point is kept.
            if (args.length >= 4)
            {
                x = parseCoordinate(x, args[1], true);
                y = parseCoordinate(y, args[2], false);
                z = parseCoordinate(z, args[3], true);
                // Rebuilt from the parsed values so that the loaded check tests the target rather
                // than the sender's block.
                position = new BlockPos(x, y, z);
            }

            World world = sender.getSenderWorld();

            if (!world.isBlockLoaded(position))
            {
                throw new CommandError(messages[8]);
            }
            else
            {
                Tag parsed = null;
                NbtCompound compound = new NbtCompound();
                boolean hasCustomTag = false;

                if (args.length >= 5)
                {
                    // Arguments from index 4 onward form the component whose plain text is parsed
                    // as the tag.
                    ChatComponent component = getChatComponentFromArgs(sender, args, 4);

                    try
                    {
                    	parsed = NbtParser.parse(component.getPlainText());
                    }
                    catch (ValidationException e)
                    {
                        throw new CommandError(messages[1], e.getMessage());
                    }

                    if (!(parsed instanceof NbtCompound))
                    {
                        // A tag that parses but is not a compound is rejected with the same first
                        // message.
                        throw new CommandError(messages[1], messages[6]);
                    }

                    compound = (NbtCompound)parsed;
                    hasCustomTag = true;
                }

                // Written after parsing, so the name from args[0] overrides any value the tag held
                // under this key.
                compound.setString(messages[4], entityName);
	            Entity entity;

                try
                {
                    entity = EntityLoader.load(compound, world);
                }
                catch (RuntimeException e)
                {
                    // A runtime failure while loading and a null result both end in the same
                    // error.
                    throw new CommandError(messages[3]);
                }

                if (entity == null)
                {
                    throw new CommandError(messages[3]);
                }
                else
                {
                    entity.setLocationAndAngles(x, y, z, entity.rotationYaw, entity.rotationPitch);

                    // A tag-built entity skips this initial spawn setup.
                    if (!hasCustomTag && entity instanceof Attachable)
                    {
                        ((Attachable)entity).onInitialSpawn(world.getRegionInfo(new BlockPos(entity)), null);
                    }

                    world.spawnEntity(entity);
                    Entity rider = entity;

                    // Each pass loads the compound (NBT type 10) under key 7 of the current tag,
                    // mounts it on the previous entity, then descends into it. A tag for A holding
                    // B holding C spawns A, mounts B on A, then C on B. A null load makes rider
                    // null, and the walk stops.
                    for (NbtCompound riderTag = compound; rider != null && riderTag.hasKeyOfType(messages[7], 10); riderTag = riderTag.getCompound(messages[7]))
                    {
                        Entity passenger = EntityLoader.load(riderTag.getCompound(messages[7]), world);

                        if (passenger != null)
                        {
                            passenger.setLocationAndAngles(x, y, z, passenger.rotationYaw, passenger.rotationPitch);
                            world.spawnEntity(passenger);
                            rider.addPassenger(passenger);
                        }

                        rider = passenger;
                    }

                    notifyOperators(sender, this, messages[2]);
                }
            }
        }
        else
        {
            // With no entity name, the usage text is thrown.
            throw new FormattedException(messages[5]);
        }
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args)
    {
        // Only the first argument, the entity name, is completed; later positions get null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, this.getEntityNames()) : null;
    }

    protected String[] getEntityNames()
    {
        return (String[])EntityLoader.getNames().toArray(new String[0]);
    }
}
