/*
 * Parses the arguments of a text command that changes one module's settings in Config.module:
 * toggling it, setting its float 0, setting or cycling its int 0 between 0 and 1. Command words
 * are kept in the static words table, which the static initializer fills once by XOR-decoding
 * strings before any constructor or execute call reads it. The constructor registers four of these
 * words with the inherited value list.
 */
package CysaRen;

public final class ModuleCommand extends CommandBase {
	
	public ModuleCommand(final GameClient game) {
		super(game);
		this.owner5 = game;
		// Registers words 1, 2, 3 and 0, in that order, with the list from getValues.
		this.getValues().add(words[1]);
		this.getValues().add(words[2]);
		this.getValues().add(words[3]);
		this.getValues().add(words[0]);
	}
	
	@Override
	public boolean execute(final String[] args) {
		if (args.length < 1) {
			Config.module.toggle();
			return true;
		} 
		if (args[0].equalsIgnoreCase(words[5])) {
			if (args.length < 2) {
				return false;
			} 
			float value;
			// Any parse failure is caught and turned into a false result, so bad input leaves
			// float 0 as it was.
			try {
				value = Float.parseFloat(args[1]);
			} catch (final Exception e) {
				return false;
			}
			Config.module.setFloat(0, value);
			owner5.refresh();
			return true;
		} 
		if (args[0].equalsIgnoreCase(words[10])) {
			if (args.length < 2) {
				return false;
			} 
			if (args[1].equalsIgnoreCase(words[6])) {
				Config.module.setInt(0, 0);
				owner5.refresh();
				return true;
			} 
			if (args[1].equalsIgnoreCase(words[4])) {
				Config.module.setInt(0, 1);
				owner5.refresh();
				return true;
			} 
			return false;
		} 
		if (args[0].equalsIgnoreCase(words[9])) {
			// Cycles int 0 between 0 and 1, for example 0 becomes 1 and 1 becomes 0 because 2 is
			// above 1.
			final int value = Config.module.getInt(0) + 1;
			Config.module.setInt(0, value > 1 ? 0 : value);
			return true;
		} 
		if (args[0].equalsIgnoreCase(words[7]) || args[0].equalsIgnoreCase(words[8])) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Game whose refresh is called after float 0 is set or int 0 is set directly.
	 */
	final GameClient owner5;
		
	/**
	 * Eleven command words, indexed 0 to 10, filled in index order by the static block below.
	 */
	private static final String[] words = new String[11];
	
	static {
		String b = "";
		String[] set = ModuleCommand.words;
		int index = 0;
		int nextMode = -1;
		decode:
		do { final int mode = nextMode;
			final char[] word = b.toCharArray();
			// XOR each character with a repeating five-character key
			int i = 0;
			while (i < word.length) {
				char c = word[i];
				word[i] = (char)(c ^ ((i % 5 != 0) ? (((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 'S' : '=') : ',') : 'L')) : 'q'));
				i++;
			}
			String value = new String(word).intern();
			switch (mode) {
				case 0: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 2;
					nextMode = 1;
					b = "";
					continue;
				}
				case 1: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 3;
					nextMode = 2;
					b = "";
					continue;
				}
				case 2: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 4;
					nextMode = 3;
					b = "";
					continue;
				}
				case 3: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 5;
					nextMode = 4;
					b = "";
					continue;
				}
				case 4: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 6;
					nextMode = 5;
					b = "";
					continue;
				}
				case 5: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 7;
					nextMode = 6;
					b = "";
					continue;
				}
				case 6: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 8;
					nextMode = 7;
					b = "";
					continue;
				}
				case 7: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 9;
					nextMode = 8;
					b = "";
					continue;
				}
				case 8: {
					set[index] = value;
					set = ModuleCommand.words;
					index = 10;
					nextMode = 9;
					b = "";
					continue;
				}
				case 9: {
					set[index] = value;
					break decode;
				}
			}
			set[index] = value;
			set = ModuleCommand.words;
			index = 1;
			nextMode = 0;
			b = "";
		} while (true);
	}
}
