package CysaRen;

/** Thrown by a loading screen told of progress after the game was stopped: ends the work in hand. */
public class GameStoppedException extends RuntimeException {
}
