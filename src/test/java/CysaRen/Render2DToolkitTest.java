package CysaRen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Render2DToolkitTest {

	@Test
	public void distanceHeuristicsMeasureTheStraightStep() {
		assertEquals(5f, new EuclideanCost().cost(null, null, 1, 2, 4, 6), 0.0001f);
		assertEquals(25f, new SquaredDistanceCost().cost(null, null, 1, 2, 4, 6), 0f);
	}
}
