package CysaRen;

/** Marks the creatures that walk about on their own (counted as such when mobs are spawned). */
public interface TaskListener {
}
