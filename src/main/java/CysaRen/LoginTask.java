package CysaRen;

class LoginTask extends AbstractNetHandler {
   private static final String[] strings;
   private final long delayMillis;
   private final String message;
   private final JsonConfig response;
   final ClientApp owner;

   static {
      String[] encoded = new String[]{"", "", ""};
      String[] decoded = new String[encoded.length];

      // each literal is XOR-decoded with a repeating five-value key
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();

         for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 5) {
               case 0:
                  key = 64;
                  break;
               case 1:
                  key = 67;
                  break;
               case 2:
                  key = 83;
                  break;
               case 3:
                  key = 116;
                  break;
               default:
                  key = 19;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ key);
         }

         decoded[index] = (new String(chars)).intern();
      }

      strings = decoded;
   }

   public LoginTask(ClientApp owner, long delayMillis, String message, JsonConfig response) {
      super();

      this.owner = owner;
      this.delayMillis = delayMillis;
      this.message = message;
      this.response = response;
   }

   @Override
   public void run() {
      SessionInfo session = this.owner.game.getSession();
      LinkBuilder link = new LinkBuilder(session.getAccessToken(), session.getName(), strings[2], GameClient.getInstance().getProxy());
      this.setTitle(I18n.translate(strings[0]));

      VersionException failure;
      try {
         if (this.isCancelled()) {
            return;
         }

         if (this.response != null) {
            link.sendVersion(this.delayMillis, this.response.version);

            if (Config.loginFlag != 0) {
               link.sendMessage(this.delayMillis, this.message);
            }
         } else {
            link.sendMessage(this.delayMillis, this.message);
         }

         if (this.isCancelled()) {
            return;
         }

         this.owner.game.displayGuiScreen(this.owner.nextScreen);
         return;
      } catch (VersionException versionException) {
         failure = versionException;
      } catch (Exception exception) {
         if (this.isCancelled()) {
            return;
         }

         ClientApp.LOGGER.error(strings[1]);
         this.showError(exception.toString());
         return;
      }

      if (this.isCancelled()) {
         return;
      }

      ClientApp.LOGGER.error(strings[1]);
      this.showError(failure.toString());
   }
}
