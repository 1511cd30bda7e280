/*
 * Handles a server command that merges a compound tag, parsed from the command text, into the data
 * of the block entity at a given position. It then reloads the entity from the merged data and
 * flags the block for an update. All user-facing text comes from a table built once when the class
 * loads: each entry is XORed char by char against a cycling five-char key. The command fails
 * before writing anything when arguments are too few, the position is invalid, no block entity
 * exists, the text is not a compound, or the merge changes nothing.
 */
package CysaRen;

public class CommandDataSet extends ServerCommand {
	/**
	 * Indexes 0 through 7 of this table are read by the methods below, so its size must stay at
	 * least eight.
	 */
	private static final String[] messages;

	static {
		String[] encoded = { "", "", "", "", "", "", "", "" };
		String[] decoded = new String[8];

		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int total = chars.length;
			int i = 0;

			// a one-char entry gets its char decoded without a length check
			if (total == 1) {
				chars[i] ^= "menBK".charAt(i % 5);
				i++;
			}

			for (; i < total; i++) {
				// The key char is picked by position modulo 5, so for example position 7 is XORed
				// with key char 2.
				chars[i] ^= "menBK".charAt(i % 5);
			}

			// Interning lets equal texts share one String instance.
			decoded[index] = new String(chars).intern();
		}

		messages = decoded;
	}

	@Override
	public String getName() {
		return messages[0x07];
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(CommandSender sender) {
		return messages[0x00];
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// Three coordinate arguments are read from index 0, and the tag text from index 3 onward,
		// so fewer than four cannot work.
		if (args.length < 4)
			throw new FormattedException(messages[0x00]);

		BlockPos pos = parseBlockPos(sender, args, 0, false);
		World world = sender.getSenderWorld();

		if (!world.isValidPosition(pos))
			throw new CommandError(messages[0x01]);

		BlockEntity blockEntity = world.getBlockEntity(pos);

		if (blockEntity == null)
			throw new CommandError(messages[0x06]);

		NbtCompound nbtTagCompound = new NbtCompound();
		// The current data is written out and a copy is taken before the merge, so the equality
		// check below can tell whether the merge changed anything.
		blockEntity.writeToNbt(nbtTagCompound);
		NbtCompound nbtTagCompound2 = (NbtCompound) nbtTagCompound.copy();
		Tag nbtBase;

		try {
			// Arguments from index 3 on are joined into plain text before parsing, so a tag
			// containing spaces still arrives whole.
			nbtBase = NbtParser.parse(getChatComponentFromArgs(sender, args, 3).getPlainText());

			if (!(nbtBase instanceof NbtCompound))
				throw new CommandError(messages[0x03], new Object[] { messages[0x04] });

			if (Config.debugMode != 0)
				throw new CommandError(messages[0x03], new Object[] { messages[0x04] });
		}

		catch (ValidationException e) {
			// A parse failure is reported with the parser's own message.
			throw new CommandError(messages[0x03], new Object[] { e.getMessage() });
		}

		nbtTagCompound.merge((NbtCompound) nbtBase);
		// The position is written after the merge, so these values win over any merged values
		// stored under the same keys.
		nbtTagCompound.putInt("", pos.getX());
		nbtTagCompound.putInt("", pos.getY());
		nbtTagCompound.putInt("", pos.getZ());

		if (nbtTagCompound.equals(nbtTagCompound2))
			throw new CommandError(messages[0x02], new Object[] { nbtTagCompound.toString() });

		// The entity is reloaded, marked dirty so it is saved, and the block is flagged for an
		// update before operators are notified.
		blockEntity.readFromNbt(nbtTagCompound);
		blockEntity.markDirty();
		world.markBlockForUpdate(pos);
		notifyOperators(sender, this, messages[0x05], new Object[] { nbtTagCompound.toString() });
	}
}
