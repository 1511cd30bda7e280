/*
 * A category whose item type is always the default item type.
 */
package CysaRen;

final class ItemKind extends Category
{

	@Override
	public ItemType getItemType()
	{
		return Items.DEFAULT;
	}

	ItemKind(int i, String s)
	{
		super(i, s);
	}
}
