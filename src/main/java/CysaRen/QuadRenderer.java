package CysaRen;

public interface QuadRenderer {
    void drawQuad(LivingEntity config, float first, float second, float third, float fourth, float fifth, float sixth, float seventh);

    boolean isReady();
}
