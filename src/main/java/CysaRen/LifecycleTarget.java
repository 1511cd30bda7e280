package CysaRen;

/** What a {@link LifecycleHandler} is set to work on. */
public interface LifecycleTarget {
}
