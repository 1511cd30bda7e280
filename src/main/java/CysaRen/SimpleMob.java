/*
 * A monster-category block state built on the default render state, reporting type id 43.
 */
package CysaRen;

public class SimpleMob extends BlockState {
    protected SimpleMob() {
        super(RenderStateBuilder.DEFAULT_STATE);
        setCategory(Category.MONSTER);
    }

    @Override
    public int getTypeId() {
        return 43;
    }
}
