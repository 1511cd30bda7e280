package CysaRen;

public interface QuadRenderer {
    void drawQuad(Config config, float first, float second, float third, float fourth, float fifth, float sixth, float seventh);

    boolean isReady();
}
