package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class Render2DToolkitTest {

	/** A 2x2 map whose bottom right tile is blocked. */
	private static final PathContext MAP = new PathContext() {
		public int getWidth() {
			return 2;
		}

		public int getHeight() {
			return 2;
		}

		public boolean isBlocked(Partitioner search, int x, int y) {
			return x == 1 && y == 1;
		}
	};

	@Test
	public void distanceHeuristicsMeasureTheStraightStep() {
		assertEquals(5f, new EuclideanCost().cost(MAP, null, 1, 2, 4, 6), 0.0001f);
		assertEquals(25f, new SquaredDistanceCost().cost(MAP, null, 1, 2, 4, 6), 0f);
	}

	@Test
	public void freeTilesAreMergedIntoLinkedRectangles() {
		for (boolean perTile : new boolean[] { true, false }) {
			List<Rect> rects = new RectPartitioner().partition(MAP, perTile).getRects();
			assertEquals(2, rects.size());
			Rect column = rects.get(0).getHeight() == 2 ? rects.get(0) : rects.get(1);
			Rect single = rects.get(0) == column ? rects.get(1) : rects.get(0);
			assertEquals(0f, column.getX(), 0f);
			assertEquals(1f, single.getX(), 0f);
			assertEquals(1f, single.getHeight(), 0f);
			assertSame(single, column.getNeighbours().get(0));
			assertSame(column, single.getNeighbours().get(0));
		}
	}
}
