package CysaRen;

import java.util.List;

public interface ListHolder extends ImageRenderer {
    List getItems();

    void setItems(List items);
}
