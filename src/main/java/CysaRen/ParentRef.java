/*
 * Passes the cursor to SourceHolder and also keeps it in its own parent field.
 */
package CysaRen;

class ParentRef extends SourceHolder {
	final WrappingCursor parent;

	ParentRef(WrappingCursor parent) {
		super(parent);
		this.parent = parent;
	}
}
