package CysaRen;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * What a scoreboard objective counts: its name, whether its scores may only be worked out (not set by hand),
 * how its scores are shown, and the score it works out for a list of players. Every criterion made is kept
 * here under its name.
 */
public interface ItemTypeRegistry {
    Map REGISTRY = Maps.newHashMap();

    String getName();

    int calculateScore(List players);

    boolean isReadOnly();

    NameParser getDefaultStatus();
}
