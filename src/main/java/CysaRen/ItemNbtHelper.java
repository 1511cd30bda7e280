/*
 * An item type that keeps a list of entries in a stack's tag, each entry holding a unit id and a
 * level, and uses that list for tiering, tooltips and building stacks. getItemList reads the list
 * or yields a fresh empty one, and addEntry merges one entry into it and writes it back.
 * appendInfo turns each stored id and level into tooltip text through BaseUnit. createStack and
 * collectStacks build their stacks through addEntry, one stack per level of a unit.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class ItemNbtHelper extends ItemType {

	private static final String[] keys;
	
	@Override
	public boolean acceptsStack(ItemStack stack) {
		return true;
	}
	
	@Override
	public boolean rejectsStack(ItemStack stack) {
		return false;
	}
	
	@Override
	public Tier getTierIfPresent(ItemStack stack) {
		// Any stored entry makes the stack count as PRESENT; an empty or missing list falls back
		// to the parent's rule.
		if(getItemList(stack).size() > 0)
			return Tier.PRESENT;
		return super.getTierIfPresent(stack);
	}
	
	/**
	 * Gets item list for the specified item stack or creates new one.
	 * @param stack The source item stack.
	 * @return Created or retrieved NBT tag.
	 */
	public ListTag getItemList(ItemStack stack) {
		// The stored list is used only when the tag holds it with type 9, the NBT list type;
		// otherwise a new detached list comes back, and changes to it persist only once addEntry
		// puts it into the tag.
		return stack.tag != null && stack.tag.contains(keys[0], 9) ? (ListTag)stack.tag.get(keys[0]) : new ListTag();
	}
	
	@Override
	public void appendInfo(ItemStack stack, Player player, List list, boolean advanced) {
		super.appendInfo(stack, player, list, advanced);
		ListTag taglist = getItemList(stack);
		if(taglist != null)
			for(int i = 0; i < taglist.size(); ++i) {
				short id = taglist.getCompound(i).getShort(keys[2]);
				short level = taglist.getCompound(i).getShort(keys[1]);
				// Entries whose id has no registered unit are skipped, not shown.
				if(BaseUnit.getById(id) != null)
					list.add(BaseUnit.getById(id).create(level));
			}
	}
	
	public void addEntry(ItemStack stack, SlotEntry entry) {
		ListTag taglist = getItemList(stack);
		boolean newentry = true;
		for(int i = 0; i < taglist.size(); ++i) {
			NbtCompound tagentry = taglist.get(i);
			// Entries are keyed by unit id, so a second entry for the same unit can only raise the
			// stored level: stored 2 with incoming 3 becomes 3, while incoming 1 leaves 2.
			if(tagentry.getShort(keys[2]) == entry.parent.id) {
				if(tagentry.getShort(keys[1]) < entry.index2)
					tagentry.putShort(keys[1], (short)entry.index2);
				newentry = false;
				break;
			}
		}
		if(newentry) {
			NbtCompound tagentry = new NbtCompound();
			// Id and level are narrowed to short, so values outside the short range wrap.
			tagentry.putShort(keys[2], (short)entry.parent.id);
			tagentry.putShort(keys[1], (short)entry.index2);
			taglist.add(tagentry);
		}
		// The list is put back under its key every time, because getItemList may have returned a
		// new list that is not yet in the tag.
		if(!stack.hasTag())
			stack.setTag(new NbtCompound());
		stack.getTag().put(keys[0], taglist);
	}
	
	public ItemStack createStack(SlotEntry entry) {
		ItemStack stack = new ItemStack(this);
		addEntry(stack, entry);
		return stack;
	}
	
	public void collectStacks(BaseUnit unit, List list) {
		// Both bounds are inclusive, so a unit with levels 1 to 3 adds three stacks, each with one
		// entry.
		for(int i = unit.getMinLevel(); i <= unit.getMaxLevel(); ++i)
			list.add(createStack(new SlotEntry(unit, i)));
	}
	
	public RandomItemGroup createRandomStack(Random random) {
		return createRandomStackWith(random, 1, 1, 1);
	}
	
	public RandomItemGroup createRandomStackWith(Random random, int minlvl, int maxlvl, int weight) {
		// The stack built here is an enchanted book enchanted at power 30, not an item of this
		// type; the level range and weight go to the group unchanged.
		ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK, 1, 0);
		EntityFactory.enchant(random, stack, 30);
		return new RandomItemGroup(stack, minlvl, maxlvl, weight);
	}
	
	// Decodes the three key strings, one after another, with a repeating five-char XOR key.
	static {
		String[] s = new String[3];
		String s1 = "";
		int i = -1;
		int j = 0;
		label0:
		while(true)
		{
			char ac[] = s1.toCharArray();
			int j1 = 0;
			while (j1 < ac.length)
			{
				char c1;
				switch(j1 % 5)
				{
				default:
					c1 = 'r';
					break;

				case 0: // '\0'
					c1 = 'b';
					break;

				case 1: // '\001'
					c1 = '\020';
					break;

				case 2: // '\002'
					c1 = '\177';
					break;

				case 3: // '\003'
					c1 = '%';
					break;
				}
				ac[j1] = (char)(ac[j1] ^ c1);
				j1++;
			}

			s[j] = (new String(ac)).intern();
			// i steps from -1 to 0 to 1 across passes, and j picks the slot, so the three results
			// fill s[0], s[1] and s[2] before the loop breaks.
			switch(i)
			{
			default:
				s1 = "";
				i = 0;
				j = 1;
				break;

			case 0: // '\0'
				s1 = "";
				i = 1;
				j = 2;
				break;

			case 1: // '\001'
				break label0;
			}
		}
		keys = s;
	}
}
