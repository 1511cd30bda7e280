package CysaRen;

// Block that can refuse placement next to another instance of itself
public class SwitchablePiece extends BlockState
{
    protected boolean drawsInnerSides;

    // Construct switchable piece
    protected SwitchablePiece(Material type, boolean drawsInnerSides)
    {
        // Defer to parent constructor
        super(type);

        // Store parameter as drawsInnerSides
        this.drawsInnerSides = drawsInnerSides;
    }

    // Piece is never blocking
    @Override
    public boolean isBlocking()
    {
        return false;
    }

    // Check whether piece can be placed
    @Override
    public boolean canPlace(DataAccessor blockAccess, BlockPos pos, Facing side)
    {
        // Get neighbor state to check
        BlockState next = blockAccess.getStatus(pos);

        // If not drawsInnerSides and neighbor is this then return false
        if(!drawsInnerSides && next == this)
            return false;

        // Otherwise return whether piece can be placed
        return super.canPlace(blockAccess, pos, side);
    }
}
