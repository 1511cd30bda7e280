package CysaRen;

public final class ToggleCommand extends ArgCommand {

    final GameClient owner;
    private static final String commandName =
                    "";

    public ToggleCommand(GameClient owner) {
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
