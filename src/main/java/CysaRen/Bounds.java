package CysaRen;

class Bounds
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    final ParseContext context;
    
    private Bounds(final ParseContext context) {
        this.context = context;
    }
    
    // The second parameter only sets this constructor apart from the private one.
    Bounds(final ParseContext context, final Bounds marker) {
        this(context);
    }
}
