/*
 * Builds lookup tables from enum ordinals to small case numbers for Status, the Twitch ChatEvent
 * and MessageKind. Listed constants get 1, 2, 3 and so on in the order shown, and any other
 * constant keeps 0.
 */
package CysaRen;

import tv.twitch.chat.ChatEvent;

class EnumOrdinalMaps 
{
	static final int[] stateOrdinals;
	static final int[] statusOrdinals;
	static final int[] chatEventOrdinals;

	static
	{
		statusOrdinals = new int[Status.values().length];
		try 
		{
			// Each assignment sits in its own try so that, if a constant is missing from the enum
			// at run time, the NoSuchFieldError skips only that entry and the rest of the table is
			// still filled.
			statusOrdinals[Status.CONNECTING.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			statusOrdinals[Status.CONNECTED.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try 
		{
			statusOrdinals[Status.DISCONNECTED.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		
		chatEventOrdinals = new int[ChatEvent.values().length];
		try
		{
			chatEventOrdinals[ChatEvent.TTV_CHAT_JOINED_CHANNEL.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			chatEventOrdinals[ChatEvent.TTV_CHAT_LEFT_CHANNEL.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		
		stateOrdinals = new int[MessageKind.values().length];
		try
		{
			stateOrdinals[MessageKind.NORMAL.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			stateOrdinals[MessageKind.ACTION.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			stateOrdinals[MessageKind.NOTICE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			stateOrdinals[MessageKind.WHISPER.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			stateOrdinals[MessageKind.SYSTEM.ordinal()] = 5;
		}
		catch (NoSuchFieldError e) {}
	}
}
