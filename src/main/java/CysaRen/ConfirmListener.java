package CysaRen;

/** Told the answer of a confirm screen: yes or no, and the id the question was asked under. */
public interface ConfirmListener {
    void onInputState(boolean confirmed, int id);
}
