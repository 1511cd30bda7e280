package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class CompoundGroup extends ChildNode
{
    protected List children = Lists.newArrayList();

    public CompoundGroup(String nameIn)
    {
        this.key = nameIn;
    }

    @Override
    public NbtBase toNbt()
    {
        int flag = Config.controlFlag;
        NbtCompound nbttagcompound = new NbtCompound();

        for (ChildNode persistentnbt : (List<ChildNode>)this.children)
        {
            nbttagcompound.setTag(persistentnbt.key, persistentnbt.toNbt());

            if (flag != 0)
            {
                break;
            }
        }

        return nbttagcompound;
    }
}
