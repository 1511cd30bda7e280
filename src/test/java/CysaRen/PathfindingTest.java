package CysaRen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PathfindingTest {

	@Test
	public void manhattanHeuristicWeighsTheGridSteps() {
		assertEquals(14f, new ManhattanHeuristic(2).cost(null, null, 1, 2, 4, 6), 0f);
		assertEquals(0f, new ManhattanHeuristic(5).cost(null, null, 3, 3, 3, 3), 0f);
	}
}
