/*
 * Checks whether the block state at a given position matches an expected state, and optionally an
 * expected data value and expected tag contents. The arguments are three coordinates, a state
 * name, an optional data value from -1 to 15, and optional tag text. `execute` parses them in
 * order and checks that the position is loaded. It then compares state, data and tags, throwing
 * `CommandError` at the first mismatch and sending a chat message only when every requested check
 * passes. `compareTags` does the recursive, partial tag matching, and `tabComplete` offers state
 * names for the fourth argument.
 */
package CysaRen;

import java.util.List;
import java.util.Set;

public class CommandDataCheck extends ServerCommand
{
    /**
     * Entries are read by index: 0 is the usage text, 1 the command name, and the others are the
     * formats used for errors and for the success message.
     */
    private static final String[] messages =
    {
        "", 
        "", 
        "", 
        "", 
        "", 
        "", 
        "", 
        "", 
        "", 
        "", 
        ""
    };

    @Override
    public String getName() { return messages[1]; }

    /**
     * Level 2 is the permission level a sender needs to run this command.
     */
    @Override
    public int getRequiredPermissionLevel() { return 2; }

    @Override
    public String getUsage(CommandSender player) { return messages[0]; }

    @Override
    public void execute
    (
        CommandSender player, 
        String[] parameters
    )
    {
        // Fewer than four arguments falls through to the usage exception. Indexes 0 to 2 are
        // coordinates, 3 is the state name, 4 is the optional data value and 5 onward is tag text.
        if (parameters.length >= 4)
        {
            BlockPos coord = parseBlockPos
            (
                player, 
                parameters, 
                0, 
                false
            );

            // A null lookup means the name is unknown, and the raw argument is placed into the
            // error.
            BlockState checkBlockState = BlockState.getByName(parameters[3]);
            
            if (checkBlockState == null)  
            {
                throw new CommandError
                (
                    messages[2], 
                    parameters[3]
                );
            }
            
            // -1 means no data check. The bounded parse also accepts -1, so passing "-1"
            // explicitly disables the check too, because only values above -1 are tested below.
            int checkDamage = -1;

            if 
            (
                parameters.length >= 5
            ) 
            { 
                checkDamage = parseIntBounded
                (
                    parameters[4], 
                    -1, 
                    15
                ); 
            }

            World world = player.getSenderWorld();

            // The position is rejected before its state is read whenever `isLoaded` reports it as
            // not loaded.
            if 
            (
                !world.isLoaded(coord)
            ) 
            { 
                throw new CommandError(messages[5]); 
            }

            NbtCompound tagCompound = new NbtCompound();

            boolean hasTagCompound = false;

            // Tag text is read only when the expected state has a block entity. With six arguments
            // and a state without one, the tag is ignored and no entity comparison happens.
            if 
            (
                (parameters.length >= 6) && checkBlockState.hasBlockEntity()
            ) 
            {
                // All arguments from index 5 onward are joined, so tag text containing spaces can
                // span several arguments.
                String tagString = getChatComponentFromArgs
                (
                    player, 
                    parameters, 
                    5
                ).getPlainText();
                
                try 
                { 
                    // A parse result that is not a compound, such as a bare list, is rejected
                    // below; a parse failure forwards the parser's own message.
                    Tag stuff = NbtParser.parse(tagString); 

                    if 
                    (
                        stuff instanceof NbtCompound
                    ) 
                    { 
                        tagCompound = ((NbtCompound) stuff); 
                        hasTagCompound = true; 

                        if (Config.controlFlag != 0)
                        {
                            throw new CommandError(messages[4], messages[6]);
                        }
                    }
                    else 
                    { 
                        throw new CommandError(messages[4], messages[6]); 
                    }
                }
                catch (ValidationException e) 
                { 
                    throw new CommandError(messages[4], e.getMessage()); 
                }
            }

            BlockState worldBlockState = world.getStatus(coord);

            // States are compared by reference with `!=`, so this relies on the lookup by name and
            // the world returning the same instance for the same state.
            if
            (
                worldBlockState != checkBlockState
            )
            {
                throw new CommandError
                (
                    messages[8], 
                    coord.getX(), 
                    coord.getY(), 
                    coord.getZ(), 
                    worldBlockState.getDisplayName(), 
                    checkBlockState.getDisplayName()
                );
            }

            if 
            (
                checkDamage > -1
            ) 
            { 
                // The world's data value is compared only when `checkDamage` is 0 to 15.
                int dataValue = world.getLevel(coord); 

                if
                (
                    dataValue != checkDamage
                )
                {
                    throw new CommandError
                    (
                        messages[3], 
                        coord.getX(), 
                        coord.getY(), 
                        coord.getZ(), 
                        dataValue, 
                        checkDamage
                    );
                }
            }

            if
            (
                hasTagCompound
            ) 
            {
                BlockEntity tileEntity = world.getContents(coord); 
                
                // The expected state says there should be an entity, but the world may still have
                // none here, which is reported as its own error.
                if 
                (
                    tileEntity == null
                ) 
                { 
                    throw new CommandError
                    (
                        messages[10], 
                        coord.getX(), 
                        coord.getY(), 
                        coord.getZ()
                    ); 
                }

                NbtCompound compoundForTileEntity = new NbtCompound();

                // The entity's current data is written into a fresh compound. The partial
                // comparison then requires every expected key to match, while extra keys on the
                // entity are ignored.
                tileEntity.writeToNbt(compoundForTileEntity);

                if
                (
                    !compareTags
                    (
                        tagCompound, 
                        compoundForTileEntity, 
                        true
                    )
                ) 
                { 
                    throw new CommandError(messages[7], coord.getX(), coord.getY(), coord.getZ()); 
                }
            }

            // Reached only after the state, data and tag checks requested by the arguments have
            // all passed.
            player.sendMessage(new ChatMessage
            (
                messages[9], 
                coord.getX(), 
                coord.getY(), 
                coord.getZ()
            ));
        }
        else 
        { 
            throw new FormattedException(messages[0]); 
        }
    }

    /**
     * `a` is the expected pattern and `b` the actual value. A null `a` requires nothing and
     * matches, while a non-null `a` against a null `b` fails. For compounds, a key that is missing
     * from `b` yields a null to compare against, so it fails unless `a`'s own value there is null.
     */
    public static boolean compareTags
    (
        Tag a, 
        Tag b, 
        boolean partial
    )
    {
        int flag = Config.controlFlag;

        if (a == b) { return true; }
        if (a == null) { return true; }
        if (b == null) { return false; }
        if (!a.getClass().equals(b.getClass())) { return false; }

        if (a instanceof NbtCompound)
        {
            for 
            (
                String key : (Set<String>) ((NbtCompound) a).getKeys()
            ) 
            { 
                Tag aTag = ((NbtCompound) a).getTag(key); 

                if 
                (
                    !compareTags
                    (
                        aTag, 
                        ((NbtCompound) b).getTag(key), 
                        partial

                    )
                ) 
                { 
                    return false; 
                }

                if (flag != 0)
                {
                    break;
                }
            }

            return true;
        }

        // With `partial`, each element of `a` must match some element of `b`, ignoring order and
        // counts. For example, [x] matches [y, x] because x fails against y, then succeeds against
        // x. [1, 1] also matches [1]. Without `partial`, lists fall through to full equality.
        if (a instanceof ListTag && partial)
        {
            ListTag aListTag = ((ListTag) a);
            ListTag bListTag = ((ListTag) b);

            if 
            (
                aListTag.size() == 0
            ) 
            { 
                // An empty expected list matches only an empty actual list, not any list.
                return bListTag.size() == 0; 
            }

            // Every element of the first list must match some element of the second
            for 
            (
                int i = 0; 
                i < aListTag.size(); 
                ++i
            ) 
            {
                Tag aTag = aListTag.get(i);

                boolean found = false;
                
                for 
                (
                    int j = 0; 
                    j < bListTag.size(); 
                    ++j
                ) 
                {
                    if 
                    (
                        compareTags
                        (
                            aTag, 
                            bListTag.get(j), 
                            partial
                            
                        )
                    ) 
                    { 
                        found = true; 

                        if (flag == 0)
                        {
                            break;
                        }
                    }

                    if (flag != 0)
                    {
                        break;
                    }
                }
                
                if 
                (
                    found == false
                ) 
                { 
                    return false; 
                }

                if (flag != 0)
                {
                    break;
                }
            }

            return true;
        }

        // All other tags, and lists when not partial, need full `equals` equality.
        return a.equals(b);
    }

    @Override
    public List tabComplete
    (
        CommandSender player, 
        String[] parameters
    )
    {
        // Only the fourth argument, the state name, gets suggestions drawn from the registry keys
        // that match what has been typed; all other positions return null.
        if (parameters.length == 4) { return getListOfStringsMatchingLastWord(parameters, BlockState.registry.keySet()); }

        return null;
    }
}
