/*
 * A named node whose settings are a list tag built from each child's settings, in child order.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class ChildListNode extends ResourceBase
{
	protected List children = Lists.newArrayList();
	
	public ChildListNode(String n)
	{
		key = n;
	}
	
	@Override
	public Tag getSettings()
	{
		int earlyExit = ControlFlags.earlyExit;
		ListTag tl = new ListTag();
		for(ResourceBase node : (List<ResourceBase>)children)
		{
			tl.add(node.getSettings());
			// A nonzero ControlFlags.earlyExit stops the loop after the first child.
			if(earlyExit != 0)
			{
				break;
			}
		}
		return tl;
	}
}
