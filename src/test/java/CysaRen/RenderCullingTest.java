package CysaRen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Frustum culling of chunk boxes against six planes. */
public class RenderCullingTest {

    /** The planes of the region 0..10 on every axis, each facing inwards. */
    private static Frustum cube() {
        Frustum frustum = new Frustum();
        float[][] planes = {
            {1, 0, 0, 0}, {-1, 0, 0, 10},
            {0, 1, 0, 0}, {0, -1, 0, 10},
            {0, 0, 1, 0}, {0, 0, -1, 10}};
        for (int i = 0; i < 6; i++) {
            System.arraycopy(planes[i], 0, frustum.planes[i], 0, 4);
        }
        return frustum;
    }

    @Test
    public void boxesInsideOrAcrossTheRegionAreDrawn() {
        Frustum frustum = cube();
        assertTrue(frustum.isBoxVisible(2, 2, 2, 4, 4, 4));
        assertTrue(frustum.isBoxVisible(-5, -5, -5, 1, 1, 1));
    }

    @Test
    public void boxBehindAnyOnePlaneIsCulled() {
        Frustum frustum = cube();
        assertFalse(frustum.isBoxVisible(11, 2, 2, 12, 4, 4));
        // behind only the last plane
        assertFalse(frustum.isBoxVisible(2, 2, 11, 4, 4, 12));
    }
}
