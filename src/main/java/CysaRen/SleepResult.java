package CysaRen;

/** What came of a player's try to sleep in a bed. */
public enum SleepResult
{
    OK,
    NOT_POSSIBLE_HERE,
    NOT_SAFE;
}
