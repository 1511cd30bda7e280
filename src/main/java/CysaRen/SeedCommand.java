package CysaRen;

public class SeedCommand extends ServerCommand
{
	private static final String[] MESSAGES;
	
	static
	{
		// the messages are stored xor-encoded with a five-value key
		String[] strings = new String[3];
		for (int index = 0; index < strings.length; index++)
		{
			char[] chars = "".toCharArray();
			for (int mmm = 0; mmm < chars.length; mmm++)
			{
				int key;
				switch (mmm % 5)
				{
					case 0:
						key = 70;
						break;
					case 1:
						key = 124;
						break;
					case 2:
						key = 10;
						break;
					case 3:
						key = 71;
						break;
					default:
						key = 104;
						break;
				}
				chars[mmm] = (char)(((int)(chars[mmm])) ^ key);
			}
			strings[index] = new String(chars).intern();
		}
		MESSAGES = strings;
	}

	@Override
	public boolean canCommandSenderUseCommand(CommandSender paramICommandSender) {
		if (!MinecraftServer.getInstance().hasServerOwner() && !super.canCommandSenderUseCommand(paramICommandSender))
			return false;
		return true;
	}

	@Override
	public String getName()
	{
		return MESSAGES[2];
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public String getUsage(CommandSender paramICommandSender)
	{
		return MESSAGES[0];
	}

	@Override
	public void execute(CommandSender paramICommandSender, String[] paramArrayOfString)
	{
		World localWorld;
		if (paramICommandSender instanceof Player)
			localWorld = ((Player)paramICommandSender).world;
		else
			localWorld = MinecraftServer.getInstance().getWorld(0);
			
		World localWorld3 = localWorld;
		paramICommandSender.sendMessage(new ChatMessage(MESSAGES[1], Long.valueOf(localWorld3.getSeed())));
	}
}
