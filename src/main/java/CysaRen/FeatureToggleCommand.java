/*
 * Adds commandName to the base class's value list and, when run, flips Config.feature, ignores
 * arguments and always reports success.
 */
package CysaRen;

public final class FeatureToggleCommand extends CommandBase {

    final GameClient owner;
    private static final String commandName =
                    "";

    public FeatureToggleCommand(GameClient owner) {
        super(owner);
        this.owner = owner;
        getValues().add(commandName);
    }

    @Override
    public boolean execute(String[] arguments) {
        Config.feature.toggle();
        return true;
    }
}
