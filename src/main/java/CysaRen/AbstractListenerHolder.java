/*
 * Block entity that keeps a single string tag, exposed through getOwner and setOwner and saved to
 * and loaded from NBT, and reports itself enabled through isEnabled2 only when that tag is present
 * and not empty.
 */
package CysaRen;

public abstract class AbstractListenerHolder extends BlockEntity implements ItemProvider, Toggleable
{
	private StringTag listener;
	
	public AbstractListenerHolder()
	{
		// Starting from the empty tag rather than null makes isEnabled2 return false for a fresh
		// holder.
		listener = StringTag.EMPTY;
	}
	
	@Override
	public void readFromNbt(NbtCompound par1nbtTagCompound)
	{
		super.readFromNbt(par1nbtTagCompound);
		listener = StringTag.load(par1nbtTagCompound);
	}
	
	@Override
	public void writeToNbt(NbtCompound par1nbtTagCompound)
	{
		super.writeToNbt(par1nbtTagCompound);

		// setOwner accepts null, so a null tag is skipped here and nothing is written for it.
		if (listener != null)
		{
			listener.save(par1nbtTagCompound);
		}
	}
	
	@Override
	public boolean isEnabled2()
	{
		if (listener == null)
		{
			return false;
		}
		else
		{
			return !listener.isEmpty();
		}
	}
	
	@Override
	public StringTag getOwner()
	{
		return listener;
	}
	
	@Override
	public void setOwner(StringTag str)
	{
		listener = str;
	}
	
	/**
	 * Returns the custom name as plain text, otherwise the name as a chat message.
	 */
	@Override
	public ChatComponent getRegion()
	{
		return isEnabled() ? new ChatComponentText(getName()) : new ChatMessage(getName());
	}
}
