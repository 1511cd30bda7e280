package CysaRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class ItemStackTest {

	private static ItemType item(int maxStack) {
		return new ItemType().setMaxStackSize(maxStack);
	}

	@Test
	public void splitTakesCountOffAndKeepsItemDamageAndTag() {
		ItemStack stack = new ItemStack(item(64), 10, 3);
		stack.getOrCreateTag().setInt("level", 2);
		ItemStack part = stack.splitStack(4);
		assertEquals(6, stack.getCount());
		assertEquals(4, part.getCount());
		assertEquals(3, part.getItemDamage());
		assertEquals(2, part.getTagCompound().getInt("level"));
		part.getTagCompound().setInt("level", 5);
		assertEquals(2, stack.getTagCompound().getInt("level"));
	}

	@Test
	public void mergeFillsUpToTheStackLimitAndLeavesTheRest() {
		ItemType type = item(16);
		ItemStack target = new ItemStack(type, 12);
		ItemStack other = new ItemStack(type, 10);
		assertEquals(4, target.merge(other));
		assertEquals(16, target.getCount());
		assertEquals(6, other.getCount());
		assertEquals(0, target.merge(other));
	}

	@Test
	public void stacksOfOtherDamageOrTagDoNotMerge() {
		ItemType type = item(64);
		ItemStack target = new ItemStack(type, 1, 0);
		assertEquals(0, target.merge(new ItemStack(type, 1, 1)));
		ItemStack tagged = new ItemStack(type, 1, 0);
		tagged.getOrCreateTag().setString("name", "a");
		assertEquals(0, target.merge(tagged));
		assertEquals(1, target.getCount());
	}

	@Test
	public void copyHasItsOwnTag() {
		ItemStack stack = new ItemStack(item(64), 2);
		stack.setStackDisplayName("first");
		ItemStack copy = stack.copy();
		copy.setStackDisplayName("second");
		assertEquals("first", stack.getTagCompound().getCompoundTag("Shown").getString("Text"));
		assertTrue(ItemStack.areItemStacksEqual(stack, stack.copy()));
		assertFalse(ItemStack.areItemStacksEqual(stack, copy));
	}

	@Test
	public void countWrittenUnderEitherNameIsRead() {
		ItemStack stack = new ItemStack(item(64), 5);
		stack.stackSize--;
		assertEquals(4, stack.getCount());
		stack.count += 3;
		assertEquals(7, stack.getCount());
		assertEquals(7, stack.stackSize);
	}

	@Test
	public void damageBeyondTheMaximumBreaksTheItem() {
		ItemStack stack = new ItemStack(item(1).setMaxDamage(3), 1);
		assertFalse(stack.attemptDamageItem(3, new java.util.Random()));
		assertTrue(stack.attemptDamageItem(1, new java.util.Random()));
	}
}
