package CysaRen;

// Pairs an index and a target with the scheduler that owns them
class PieceEntry
{
    public PieceEntry(final TaskScheduler owner, final int index, final Goal target)
    {
        this.owner = owner;
        this.index = index;
        this.target = target;
    }
    
    public int index = 0;
    public Goal target = null;
    
    
    final TaskScheduler owner;
}
