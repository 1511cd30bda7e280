package CysaRen;

class SendRequestTask implements Runnable {

    final ResourceListScreen client;

    SendRequestTask(ResourceListScreen client) {
        this.client = client;
    }

    private static final String[] lookupStrings;
    // Decodes the obfuscated string table
    static {
        String[] encryptedStrings = new String[2];
        String[] regularStrings = encryptedStrings;
        int currentStringNumber = 0;
        String currentString = "";
        int currentStringIndex = -1;
        decode:
        do {
            char[] stringChars = currentString.toCharArray();
            int stringLength = stringChars.length;
            int charIndex = 0;
            boolean doRestOfChars = stringLength > 1;
            outerloop:
            do {
                if (doRestOfChars) {
                    do {
                        stringChars[charIndex] ^= Integer.valueOf(charIndex % 5 != 3 ? charIndex % 5 != 2 ? charIndex % 5 != 1 ? charIndex % 5 != 0 ?
                                31 : 6 : 67 : 123 : 124).intValue();
                        charIndex++;
                        if (stringLength <= charIndex) {
                            break outerloop;
                        }
                    } while (true);
                }
                doRestOfChars = true;
            } while (charIndex < stringLength);
            switch (currentStringIndex) {
                default:
                    regularStrings[currentStringNumber] = new String(stringChars).intern();
                    currentStringNumber = 1;
                    currentString = "";
                    currentStringIndex = 0;
                    break;
                case 0:
                    regularStrings[currentStringNumber] = new String(stringChars).intern();
                    lookupStrings = encryptedStrings;
                    break decode;
            }
        } while (true);
    }

    @Override
    public void run() {
        try {
            SessionInfo session = client.game.getSession();
            LinkBuilder requestBuilder = new LinkBuilder(session.getAccessToken(), session.getName(), lookupStrings[0],
                    GameClient.getInstance().getProxy());
            requestBuilder.send(((PackMetadata) client.entries.get(client.selectedIndex)).description);
            client.removeSelected();
        } catch (VersionException e) {
            ResourceListScreen.LOGGER.error(lookupStrings[1]);
        }
    }

}
