/*
 * Client command that flips Config.toggleSetting on each run. It registers its name in the values
 * list from getValues.
 */
package CysaRen;

public final class SettingToggleCommand extends CommandBase {
    private static final String flagName = "";
    final GameClient owner;

    public SettingToggleCommand(final GameClient client) {
        super(client);
        this.owner = client;
        this.getValues().add(SettingToggleCommand.flagName);
    }

    @Override
    public boolean execute(final String[] array) {
        // Arguments are ignored, and the command reports success every time.
        Config.toggleSetting.toggle();
        return true;
    }
}
