/*
 * Records a per-type slot index with a count checked against a limit, where a limit of 0 means no
 * cap.
 */
package CysaRen;

class SlotLimit
{
	public Class type;
	public final int index;
	public int count;
	public int limit;

	public SlotLimit( Class type, int index, int limit )
	{
		this.type = type;
		this.index = index;
		this.limit = limit;
	}

	public boolean hasRoom( int size )
	{
		try
		{
			// The size argument is not read; for example, limit 3 with count 3 gives false.
			if( limit != 0 )
			{
				if( count >= limit )
				{
					return false;
				}
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		return true;
	}

	public boolean hasRoom()
	{
		try
		{
			if( limit != 0 )
			{
				if( count >= limit )
				{
					return false;
				}
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		return true;
	}
}
