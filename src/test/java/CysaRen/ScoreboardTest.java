package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class ScoreboardTest {

	@Test
	public void scoreOfAnObjectiveCountsAndMarksTheBoardForSaving() {
		ScoreAggregate board = new ScoreAggregate();
		AltEntry objective = new AltEntry(board, "kills", new RegisteredTag("scoreboard-test-dummy"));
		assertFalse(board.hasScore("alex", objective));
		Score score = board.getScore("alex", objective);
		assertTrue(board.hasScore("alex", objective));
		assertFalse(board.isDirty());
		score.grow(5);
		score.increment();
		score.shrink(2);
		assertEquals(4, score.getCount());
		assertTrue(board.isDirty());
		assertSame(score, board.getScore("alex", objective));
		assertEquals(NameParser.DEFAULT, objective.getStatus());
	}

	@Test
	public void aReadOnlyCriterionRefusesHandChanges() {
		ItemTypeRegistry readOnly = new ItemTypeRegistry() {
			public String getName() { return "scoreboard-test-health"; }
			public int calculateScore(List players) { return players.size(); }
			public boolean isReadOnly() { return true; }
			public NameParser getDefaultStatus() { return NameParser.HEARTS; }
		};
		ScoreAggregate board = new ScoreAggregate();
		AltEntry objective = new AltEntry(board, "health", readOnly);
		assertEquals(NameParser.HEARTS, objective.getStatus());
		Score score = board.getScore("alex", objective);
		try {
			score.grow(1);
			fail();
		} catch (IllegalStateException expected) {
		}
		score.refreshCount(java.util.Arrays.asList("a", "b", "c"));
		assertEquals(3, score.getCount());
	}

	@Test
	public void scoresSortByCount() {
		ScoreAggregate board = new ScoreAggregate();
		AltEntry objective = new AltEntry(board, "kills", new RegisteredTag("scoreboard-test-sort"));
		Score low = board.getScore("a", objective);
		Score high = board.getScore("b", objective);
		low.setCount(1);
		high.setCount(9);
		assertTrue(Score.COMPARATOR.compare(low, high) < 0);
		assertEquals(0, Score.COMPARATOR.compare(low, low));
	}

	@Test
	public void aTeamShowsNamesWithItsPrefixAndSuffixAndItsChangesMarkTheBoard() {
		ScoreAggregate board = new ScoreAggregate();
		MenuItem team = new MenuItem(board, "red");
		assertEquals("alex", MenuItem.decorateOrDefault(null, "alex"));
		team.setPrefix("[");
		assertTrue(board.isDirty());
		team.setSuffix("]");
		assertEquals("[alex]", MenuItem.decorateOrDefault(team, "alex"));
		try {
			team.setPrefix(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertEquals("[", team.getPrefix());
	}
}
