package CysaRen;

import java.util.HashMap;
import java.util.Map;

/**
 * A world's scoreboard: its objectives by name and the score each name holds under an objective. Changes to
 * a score or an objective mark it for saving.
 */
public class ScoreAggregate {
    private final Map objectives = new HashMap();
    private final Map scores = new HashMap();
    private boolean dirty;

    public AltEntry getObjective(String name) {
        return (AltEntry) this.objectives.get(name);
    }

    public boolean hasScore(String name, AltEntry objective) {
        Map byObjective = (Map) this.scores.get(name);
        return byObjective != null && objective != null && byObjective.containsKey(objective);
    }

    /** The score of the name under the objective, made at zero when it has none yet. */
    public Score getScore(String name, AltEntry objective) {
        Map byObjective = (Map) this.scores.get(name);
        if (byObjective == null) {
            byObjective = new HashMap();
            this.scores.put(name, byObjective);
        }
        Score score = (Score) byObjective.get(objective);
        if (score == null) {
            score = new Score(this, objective, name);
            byObjective.put(objective, score);
        }
        return score;
    }

    public void onScoreUpdated(Score score) {
        this.dirty = true;
    }

    public void onEntryChanged(AltEntry objective) {
        this.dirty = true;
    }

    public boolean isDirty() {
        return this.dirty;
    }
}
