package CysaRen;

public final class ToggleCommand extends ArgCommand {
    private static final String flagName = "";
    final GameClient owner;

    public ToggleCommand(final GameClient client) {
        super(client);
        this.owner = client;
        this.getValues().add(ToggleCommand.flagName);
    }

    @Override
    public boolean execute(final String[] array) {
        Config.toggleSetting.toggle();
        return true;
    }
}
