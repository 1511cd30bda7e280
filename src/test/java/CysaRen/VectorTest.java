package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class VectorTest {

    @Test
    public void aSegmentCrossesAPlaneOnlyBetweenItsEnds() {
        Vec3 start = new Vec3(0.0D, 0.0D, 0.0D);
        Vec3 end = new Vec3(4.0D, 2.0D, 0.0D);
        Vec3 hit = start.intersectX(end, 2.0D);
        assertEquals(2.0D, hit.x, 1.0E-9D);
        assertEquals(1.0D, hit.y, 1.0E-9D);
        assertNull(start.intersectX(end, 5.0D));
        assertNull(start.intersectZ(end, 0.5D));
    }

    @Test
    public void vectorArithmeticKeepsTheDirectionAndDropsNegativeZero() {
        Vec3 a = new Vec3(3.0D, 0.0D, 4.0D);
        assertEquals(5.0D, a.length(), 1.0E-9D);
        assertEquals(1.0D, a.normalize().length(), 1.0E-9D);
        assertEquals(0.0D, new Vec3(1.0E-5D, 0.0D, 0.0D).normalize().x, 0.0D);
        Vec3 d = a.subtract(new Vec3(1.0D, 1.0D, 1.0D));
        assertEquals(2.0D, d.x, 0.0D);
        assertEquals(-1.0D, d.y, 0.0D);
        assertEquals(25.0D, a.squaredDistanceTo(new Vec3(0.0D, 0.0D, 0.0D)), 0.0D);
        assertEquals(Double.doubleToLongBits(0.0D), Double.doubleToLongBits(new Vec3(-0.0D, 1.0D, 1.0D).x));
        Vec3 c = new Vec3(1.0D, 0.0D, 0.0D).cross(new Vec3(0.0D, 1.0D, 0.0D));
        assertEquals(1.0D, c.z, 0.0D);
    }

    @Test
    public void anEnabledPoolHandsItsVectorsOutAgainEachTickAndAResetDropsThem() {
        ObjectPool pool = new ObjectPool(10, 5);
        Vec3 first = pool.obtain(1.0D, 2.0D, 3.0D);
        pool.update();
        Vec3 again = pool.obtain(4.0D, 5.0D, 6.0D);
        assertSame(first, again);
        assertEquals(4.0D, first.x, 0.0D);
        assertSame(pool, again.factory);
        pool.reset();
        assertEquals(0, pool.getSize());
        assertNotSame(first, pool.obtain(0.0D, 0.0D, 0.0D));
        ObjectPool disabled = new ObjectPool(-1, -1);
        disabled.obtain(0.0D, 0.0D, 0.0D);
        assertEquals(0, disabled.getSize());
    }
}
