/*
 * Handles a permission-level-2 command that changes a player's game mode and reports the change to
 * operators. execute reads the mode from the first argument through parseGameMode and the target
 * from the optional second argument, defaulting to the sender. tabComplete and isUsernameIndex
 * follow the same argument layout. All text comes from the messages table filled by the static
 * initializer.
 */
package CysaRen;

import java.util.List;

public class GameModeCommand extends ServerCommand
{
	private static final String[] messages;

	@Override
	public String getName()
	{
		return messages[1];
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public String getUsage(CommandSender icommandsender)
	{
		return messages[2];

	}

	@Override
	public void execute(CommandSender icommandsender, String as[])
	{
		if(as.length > 0)
		{
			// Parsing runs before the target is resolved, so a bad mode fails even when the player
			// name is valid.
			DifficultyMode gametype = parseGameMode(icommandsender, as[0]);
			Player pc;
			if(as.length >= 2)
			{
				pc = getPlayer(icommandsender, as[1]);
			}
			else
			{
				pc = getCommandSenderAsPlayer(icommandsender);
			}
			pc.setGameMode(gametype);
			// Clears any fall distance the player had built up before the switch.
			pc.fallDistance = 0.0F;
			final ChatComponentText chatcomponenttranslation = new ChatComponentText(messages[5] + gametype.getName());
			// When the target is someone else, a second notice naming them goes out first; with
			// Config.mode equal to 0 the self-style notice is skipped.
			if(pc != icommandsender)
			{
				notifyOperators(icommandsender, this, 1, messages[3], new Object[] { pc.getName(), chatcomponenttranslation });
				if(Config.mode == 0)
				{
					return;
				}
			}
			notifyOperators(icommandsender, this, 1, messages[4], new Object[] { chatcomponenttranslation });
		}
		else
		{
			// With no arguments at all, the usage text is raised as the error.
			throw new FormattedException(messages[2]);
		}
	}

	/**
	 * Named modes are tried in the order survival, creative, adventure, spectator; anything else
	 * must be an integer. It is bounded to 0 through values().length - 2, so five constants would
	 * allow 0 to 3.
	 */
	protected DifficultyMode parseGameMode(CommandSender sender, final String modeName)
	{
		if(!modeName.equalsIgnoreCase(DifficultyMode.SURVIVAL.getName()) && !modeName.equalsIgnoreCase(""))
		{
			if(!modeName.equalsIgnoreCase(DifficultyMode.CREATIVE.getName()) && !modeName.equalsIgnoreCase(""))
			{
				if(!modeName.equalsIgnoreCase(DifficultyMode.ADVENTURE.getName()) && !modeName.equalsIgnoreCase(""))
				{
					return (!modeName.equalsIgnoreCase(DifficultyMode.SPECTATOR.getName()) && !modeName.equalsIgnoreCase(messages[0])) ? ComponentParams.gameModeById(parseIntBounded(modeName, 0, DifficultyMode.values().length - 2)) : DifficultyMode.SPECTATOR;
				}
				return DifficultyMode.ADVENTURE;
			}
			else
			{
				return DifficultyMode.CREATIVE;
			}
		}
		else
		{
			return DifficultyMode.SURVIVAL;
		}
	}

	@Override
	public List tabComplete(CommandSender player, String as[])
	{
		// Argument one offers four mode names, argument two offers online players, and later
		// arguments get null.
		return as.length == 1 ? getListOfStringsMatchingLastWord(as, new String[] { messages[9], messages[6], messages[8], messages[7] }) : (as.length == 2 ? getListOfStringsMatchingLastWord(as, getOnlinePlayerNames()) : null);
	}

	protected String[] getOnlinePlayerNames()
	{
		return MinecraftServer.getInstance().getOnlinePlayerNames();
	}

	@Override
	public boolean isUsernameIndex(String as[], int i)
	{
		// Index 1 matches execute reading the target player from as[1].
		return i == 1;
	}

	/**
	 * Fills all ten entries once at class load; indices 0 through 9 are each read by the methods
	 * above.
	 */
	static
	{
		final String[] array = new String[10];
		for(int n3 = 0; n3 < array.length; n3++)
		{
			final char[] charArray = "".toCharArray();
			int n4 = 0;
			// each character is XOR-ed with a key cycling over five values
			while (n4 < charArray.length) {
				int n5;
				switch(n4 % 5)
				{
				case 0:
					n5 = 5;
					break;
				case 1:
					n5 = 63;
					break;
				case 2:
					n5 = 95;
					break;
				case 3:
					n5 = 62;
					break;
				default:
					n5 = 61;
					break;
				}
				charArray[n4] = (char)(charArray[n4] ^ n5);
				n4++;
			}
			array[n3] = new String(charArray).intern();
		}
		messages = array;
	}
}
