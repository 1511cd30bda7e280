package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class MathHelperTest {

    @Test
    public void flooringAndCeilingRoundTowardTheRightSideOfNegatives() {
        assertEquals(-2, MathHelper.floor(-1.5D));
        assertEquals(-1, MathHelper.floor(-1.0D));
        assertEquals(1, MathHelper.floor(1.9D));
        assertEquals(-3L, MathHelper.floorToLong(-2.01D));
        assertEquals(-1, MathHelper.ceil(-1.5D));
        assertEquals(2, MathHelper.ceiling(1.01F));
    }

    @Test
    public void anglesWrapIntoHalfOpenRange() {
        assertEquals(-180.0F, MathHelper.wrapDegrees(180.0F), 0.0F);
        assertEquals(10.0F, MathHelper.wrapDegrees(370.0F), 0.0F);
        assertEquals(170.0F, MathHelper.wrapDegrees(-190.0F), 0.0F);
        assertEquals(-90, MathHelper.wrapDegrees(270));
        assertEquals(0.0F, MathHelper.sin(0.0F), 0.0F);
        assertEquals(-1.0F, MathHelper.cos((float) Math.PI), 1.0E-6F);
    }

    @Test
    public void clampingAndRandomRangesStayWithinTheirBounds() {
        assertEquals(15, MathHelper.clampInt(20, 0, 15));
        assertEquals(0.0D, MathHelper.clamp(-0.5D, 0.0D, 1.0D), 0.0D);
        Random random = new Random(7L);
        boolean sawMin = false;
        boolean sawMax = false;
        for (int i = 0; i < 200; i++) {
            int value = MathHelper.randomBetween(random, 2, 5);
            assertTrue(value >= 2 && value <= 5);
            sawMin |= value == 2;
            sawMax |= value == 5;
        }
        assertTrue(sawMin && sawMax);
        assertEquals(4, MathHelper.randomBetween(random, 4, 1));
        double d = MathHelper.randomInRange(random, -1.0D, 1.0D);
        assertTrue(d >= -1.0D && d < 1.0D);
    }

    @Test
    public void powersOfTwoGiveTheBitsThatBlockPositionsPack() {
        assertEquals(33554432, MathHelper.nextPowerOfTwo(30000000));
        assertEquals(32, MathHelper.nextPowerOfTwo(32));
        assertEquals(25, MathHelper.log2Ceil(33554432));
        assertEquals(3, MathHelper.log2Ceil(5));
        assertEquals(20, MathHelper.scaleInt(17, 2));
        assertEquals(16, MathHelper.scaleInt(16, 2));
    }

    @Test
    public void lenientParsingFallsBackAndKeepsTheMinimum() {
        assertEquals(12, MathHelper.parseInt("12", 3));
        assertEquals(3, MathHelper.parseInt("x", 3));
        assertEquals(5, MathHelper.parseInt("2", 9, 5));
        assertEquals(0.25D, MathHelper.parseDoubleOrDefault("bad", 0.25D), 0.0D);
        assertEquals(2.0D, MathHelper.average(new long[] {1L, 2L, 3L}), 0.0D);
        assertTrue(MathHelper.isBlank(" \t"));
    }
}
