package CysaRen;

import java.util.List;

public class DifficultyCommand extends ServerCommand
{
	private static final String[] messages;
	
	static
	{
		// the messages are stored xor-encoded with a five-value key
		String[] strings = new String[7];
		for (int index0 = 0; index0 < strings.length; index0++)
		{
			char[] chars = "".toCharArray();
			for (int mmm = 0; mmm < chars.length; mmm++)
			{
				int key;
				switch (mmm % 5)
				{
					case 0:
						key = 49;
						break;
					case 1:
						key = 121;
						break;
					case 2:
						key = 16;
						break;
					case 3:
						key = 121;
						break;
					default:
						key = 49;
						break;
				}
				chars[mmm] = (char)(((int)(chars[mmm])) ^ key);
			}
			strings[index0] = new String(chars).intern();
		}
		messages = strings;
	}


	@Override
	public String getName()
	{
		return messages[6];
	}


	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}


	@Override
	public String getUsage(CommandSender paramICommandSender)
	{
		return messages[4];
	}


	@Override
	public void execute(CommandSender paramICommandSender, String[] paramArrayOfString)
	{
		if (paramArrayOfString.length > 0)
		{
			Difficulty localEnumDifficulty = parseGameMode(paramICommandSender, paramArrayOfString[0]);
			MinecraftServer.getInstance().setDifficulty(localEnumDifficulty);
			notifyOperators(paramICommandSender, this, messages[5], new ChatMessage(localEnumDifficulty.getName()));
			return;
		}
		throw new FormattedException(messages[4]);
	}

	
	protected Difficulty parseGameMode(CommandSender paramICommandSender, String paramString)
	{
		if (paramString.equalsIgnoreCase(messages[3]) || paramString.equalsIgnoreCase(""))
			return Difficulty.PEACEFUL;
		if (paramString.equalsIgnoreCase(messages[0]) || paramString.equalsIgnoreCase(""))
			return Difficulty.EASY;
		if (paramString.equalsIgnoreCase(messages[1]) || paramString.equalsIgnoreCase(""))
			return Difficulty.NORMAL;
		if (paramString.equalsIgnoreCase(messages[2]) || paramString.equalsIgnoreCase(""))
			return Difficulty.HARD;
		return Difficulty.valueOf(parseIntBounded(paramString, 0, 3));
	}


	@Override
	public List tabComplete(CommandSender paramICommandSender, String[] paramArrayOfString)
	{
		if (paramArrayOfString.length == 1)
			return getListOfStringsMatchingLastWord(paramArrayOfString, new String[] { messages[3], messages[0], messages[1], messages[2] });
		return null;
	}
}
