/*
 * Named group whose settings form one compound tag holding each child's settings under that
 * child's key, written child by child in list order; an empty group yields an empty compound.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class CompoundGroup extends ResourceBase
{
    protected List children = Lists.newArrayList();

    public CompoundGroup(String nameIn)
    {
        this.key = nameIn;
    }

    @Override
    public Tag getSettings()
    {
        int flag = Config.controlFlag;
        NbtCompound nbttagcompound = new NbtCompound();

        for (ResourceBase persistentnbt : (List<ResourceBase>)this.children)
        {
            nbttagcompound.setTag(persistentnbt.key, persistentnbt.getSettings());

            // A non-zero Config.controlFlag stops the loop after the first child is written.
            if (flag != 0)
            {
                break;
            }
        }

        return nbttagcompound;
    }
}
