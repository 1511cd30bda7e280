package CysaRen;

/** Fetches the pending invitations that the invitations screen lists. */
class LoadTask implements Runnable {
   final ResourceListScreen owner;

   LoadTask(ResourceListScreen owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      SessionInfo session = this.owner.game.getSession();
      LinkBuilder builder = new LinkBuilder(session.getAccessToken(), session.getName(), "", GameClient.getInstance().getProxy());
      try {
         this.owner.entries = builder.listInvites().entries;
      } catch (VersionException e) {
         ResourceListScreen.LOGGER.error("Reading the pending invitations failed", e);
      }
   }
}
