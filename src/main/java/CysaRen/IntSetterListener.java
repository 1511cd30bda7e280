/*
 * Declares int setter callbacks for dimensions, edges, alpha, and paired size or position values,
 * on top of the lifecycle handler contract.
 */
package CysaRen;

/**
 * Listener that receives integer values through setter callbacks.
 */
public interface IntSetterListener extends LifecycleHandler {

    void setWidth(int width);
    void setHeight(int height);
    void setDepth(int depth);
    void setLeft(int left);
    void setRight(int right);
    void setTop(int top);
    void setBottom(int bottom);
    void setAlpha(int alpha);
    void setSize(int size, int size2);
    void setPosition(int posX, int posY);

}
