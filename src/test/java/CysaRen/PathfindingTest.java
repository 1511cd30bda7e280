package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PathfindingTest {

	@Test
	public void manhattanHeuristicWeighsTheGridSteps() {
		assertEquals(14f, new ManhattanHeuristic(2).cost(null, null, 1, 2, 4, 6), 0f);
		assertEquals(0f, new ManhattanHeuristic(5).cost(null, null, 3, 3, 3, 3), 0f);
	}

	@Test
	public void rectanglesMergeOnlyAlongAWholeSide() {
		Rect a = new Rect(0, 0, 1, 2);
		assertTrue(a.canMerge(new Rect(1, 0, 1, 2)));
		assertFalse(a.canMerge(new Rect(1, 0, 1, 1)));
		assertTrue(a.isNeighbour(new Rect(1, 1, 1, 1)));
		assertFalse(a.isNeighbour(new Rect(2, 0, 1, 1)));
		Rect merged = a.merge(new Rect(0, 2, 1, 3));
		assertEquals(5f, merged.getHeight(), 0f);
	}
}
