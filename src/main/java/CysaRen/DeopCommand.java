package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class DeopCommand extends ServerCommand
{
    private static final String[] messages;

    @Override
    public String getName()
    {
        return messages[1];
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
    public String getUsage(CommandSender ics)
    {
        return messages[0];
    }

    @Override
    public void execute(CommandSender sender, String[] args)
    {
        if (args.length == 1 && args[0].length() > 0)
        {
            MinecraftServer server = MinecraftServer.getInstance();
            GameProfile profile = server.getPlayerList().getOps().getProfile(args[0]);

            if (profile == null)
            {
                throw new CommandError(messages[3], new Object[] {args[0]});
            }
            else
            {
                server.getPlayerList().removeOp(profile);
                notifyOperators(sender, this, messages[2], new Object[] {args[0]});
            }
        }
        else
        {
            throw new FormattedException(messages[0]);
        }
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args)
    {
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getPlayerList().getOppedNames()) : null;
    }

    static
    {
        String[] __obfid = new String[4];
        
        
        
        String[] curr_id = __obfid;
        int curr_id_index = 0;
        String encoded_str = "";
        int id_encoding = -1;
        
        decode:
        while(true)
        {
        	int encoding_id = id_encoding;
        	char[] encoded_chars = encoded_str.toCharArray();
			int encoded_iter = 0;
			
			// XOR every character with a repeating five-value key
			while (encoded_iter < encoded_chars.length) {
				int key;
				switch (encoded_iter % 5) {
					case 0:
						key = 113;
						break;
					
					case 1:
						key = 1;
						break;
					
					case 2:
						key = 36;
						break;
					
					case 3:
						key = 118;
						break;
					
					default:
						key = 121;
						break;
				}
				
				encoded_chars[encoded_iter] = (char) (encoded_chars[encoded_iter] ^ key);
				encoded_iter++;
			}
			
			encoded_str = new String(encoded_chars);
			encoded_str = encoded_str.intern();
			
        	
        	switch(encoding_id) {
				case 0:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 2;
					encoded_str = "";
					id_encoding = 1;
					break;
				
				case 1:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 3;
					encoded_str = "";
					id_encoding = 2;
					break;
				
				case 2:
					curr_id[curr_id_index] = encoded_str;
					messages = __obfid;
					break decode;
				
				default:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 1;
					encoded_str = "";
					id_encoding = 0;
					break;
			}
		}
    }
}
