/*
 * Command that registers two names as its values, in reverse array order, and whose execute always
 * returns false without acting.
 */
package CysaRen;

public final class HelpCommand extends CommandBase {

	final GameClient owner22;

	private static final String[] helpNames = new String[]{"".intern(), "".intern()};

	public HelpCommand(GameClient info){
		super (info);
		owner22 = info;
		getValues().add(helpNames[1]);
		getValues().add(helpNames[0]);
	}

	@Override
	public boolean execute(String[] names){
		return false;
	}
}
