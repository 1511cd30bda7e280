package CysaRen;

import java.util.HashMap;
import java.util.Map;

/**
 * A world's scoreboard: its objectives by name and the score each name holds under an objective, the objective
 * shown in each display slot, and its teams with the team each name belongs to. Changes to a score, an
 * objective or a team mark it for saving.
 */
public class ScoreAggregate {
    private final Map objectives = new HashMap();
    private final Map scores = new HashMap();
    private final Map teams = new HashMap();
    private final Map teamsByPlayer = new HashMap();
    private final AltEntry[] displaySlots = new AltEntry[19];
    private boolean dirty;

    public AltEntry getObjective(String name) {
        return (AltEntry) this.objectives.get(name);
    }

    /** Makes an objective under the name, counting what the criterion counts. */
    public AltEntry addObjective(String name, ItemTypeRegistry criterion) {
        AltEntry objective = new AltEntry(this, name, criterion);
        this.objectives.put(name, objective);
        this.dirty = true;
        return objective;
    }

    /** Takes the objective away, out of the display slots that show it, with every score under it. */
    public void removeObjective(AltEntry objective) {
        this.objectives.remove(objective.getKey());
        for (int slot = 0; slot < this.displaySlots.length; ++slot) {
            if (this.displaySlots[slot] == objective) {
                this.displaySlots[slot] = null;
            }
        }
        for (Object byObjective : this.scores.values()) {
            ((Map) byObjective).remove(objective);
        }
        this.dirty = true;
    }

    /** Takes away every score the name holds. */
    public void removeScores(String name) {
        this.scores.remove(name);
        this.dirty = true;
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

    /** The objective shown in the display slot, or null. */
    public AltEntry getObjectiveInSlot(int slot) {
        return this.displaySlots[slot];
    }

    public void setDisplaySlot(int slot, AltEntry objective) {
        this.displaySlots[slot] = objective;
        this.dirty = true;
    }

    public MenuItem getTeam(String name) {
        return (MenuItem) this.teams.get(name);
    }

    /** The team the name belongs to, or null. */
    public MenuItem getPlayersTeam(String name) {
        return (MenuItem) this.teamsByPlayer.get(name);
    }

    /** Puts the name into the team, out of any team it was in; false where no team has that name. */
    public boolean addPlayerToTeam(String player, String teamName) {
        MenuItem team = this.getTeam(teamName);
        if (team == null) {
            return false;
        }
        MenuItem previous = this.getPlayersTeam(player);
        if (previous != null) {
            previous.getChildren().remove(player);
        }
        this.teamsByPlayer.put(player, team);
        team.getChildren().add(player);
        this.dirty = true;
        return true;
    }

    /** Called by a team when one of its settings changes. */
    public void markDirty(MenuItem team) {
        this.onTeamChanged(team);
    }

    public void onTeamChanged(MenuItem team) {
        this.dirty = true;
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
