package CysaRen;

/** Marks the breedable animals. */
public interface RenderCallback {
}
