package CysaRen;

public class KillCommand extends ServerCommand {
    private static final String[] commandStrings;

    // Decodes the XOR-obfuscated strings
    static {
        String[] strings = new String[3];
        int stringIndex = 0;
        decode0: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=92;
                        break;
                    case 1:
                        chars[i]^=38;
                        break;
                    case 2:
                        chars[i]^=32;
                        break;
                    case 3:
                        chars[i]^=82;
                        break;
                    default:
                        chars[i]^=41;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode0;
        }
        decode1: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=92;
                        break;
                    case 1:
                        chars[i]^=38;
                        break;
                    case 2:
                        chars[i]^=32;
                        break;
                    case 3:
                        chars[i]^=82;
                        break;
                    default:
                        chars[i]^=41;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode1;
        }
        decode2: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=92;
                        break;
                    case 1:
                        chars[i]^=38;
                        break;
                    case 2:
                        chars[i]^=32;
                        break;
                    case 3:
                        chars[i]^=82;
                        break;
                    default:
                        chars[i]^=41;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode2;
        }
        commandStrings = strings;
    }

    @Override
    public String getName(){
        return commandStrings[1];
    }


    @Override
    public int getRequiredPermissionLevel(){
        return 2;
    }


    @Override
    public String getUsage(final CommandSender sender){
        return commandStrings[0];
    }


    @Override
    public void execute(final CommandSender sender, final String[] args){
        if(args.length == 1){
            final Entity target = getEntity(sender, args[0], Entity.class);
            target.applyCommandEffect();
            notifyOperators(sender, this, commandStrings[2], target.getDisplayName());
        } else{
            final Player target = getCommandSenderAsPlayer(sender);
            target.applyCommandEffect();
            notifyOperators(sender, this, commandStrings[2], target.getDisplayName());
        }
    }


    @Override
    public boolean isUsernameIndex(final String[] args, final int i){
        return i == 0;
    }

}
