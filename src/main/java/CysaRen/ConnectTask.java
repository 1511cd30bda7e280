package CysaRen;

class ConnectTask implements Runnable {
   final ResourceListScreen connection;
   private static final String[] STRINGS;

   // Decodes the XOR-obfuscated string table
   static {
      String[] decoded = new String[2];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int next = -1;
      outer: while (true) {
         int state = next;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int phase;
         if (length == 1) {
            phase = 0;
         } else {
            phase = 1;
         }
         while (true) {
            if (phase == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char ch = work[at];
                  int key;
                  switch (pos % 5) {
                     case 0:
                        key = 71;
                        break;
                     case 1:
                        key = 30;
                        break;
                     case 2:
                        key = 77;
                        break;
                     case 3:
                        key = 55;
                        break;
                     default:
                        key = 59;
                        break;
                  }
                  work[at] = (char) (ch ^ key);
                  pos++;
                  if (limit != 0) {
                     break;
                  }
                  work = buffer;
                  at = limit;
               }
               phase = 1;
               continue;
            }
            if (limit <= pos) {
               String value = new String(buffer).intern();
               switch (state) {
                  case 0:
                     target[index] = value;
                     STRINGS = decoded;
                     break outer;
                  default:
                     target[index] = value;
                     target = decoded;
                     index = 1;
                     encoded = "";
                     next = 0;
                     continue outer;
               }
            }
            phase = 0;
         }
      }
   }

   ConnectTask(ResourceListScreen connectionArg) {
      this.connection = connectionArg;
   }

   @Override
   public void run() {
      try {
         if (false) {
            throw (VersionException) null;
         }
         SessionInfo session = this.connection.game.getSession();
         (new LinkBuilder(session.getAccessToken(), session.getName(), STRINGS[1], GameClient.getInstance().getProxy())).connect(((PackMetadata)this.connection.entries.get(this.connection.selectedIndex)).description);
         this.connection.removeSelected();
      } catch (VersionException exception) {
         ResourceListScreen.LOGGER.error(STRINGS[0]);
      }

   }
}
