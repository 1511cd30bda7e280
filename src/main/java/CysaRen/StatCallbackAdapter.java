package CysaRen;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

class StatCallbackAdapter implements IStatCallbacks
{
    final ChatChannel target;
    
    StatCallbackAdapter(ChatChannel target)
    {
        super();
        this.target = target;
    }
    
    @Override
    public void statCallback(final StatType statType, final long value)
    {
        switch (EnumSwitchMap.statTypeMap[statType.ordinal()])
        {
            case 1:
            {
                this.target.state = RTMPState.lookupValue((int)value);

                if (Config.checkValue == 0)
                {
                    break;
                }
            }
            case 2:
            {
                this.target.timestamp = value;
                break;
            }
        }
    }
}
