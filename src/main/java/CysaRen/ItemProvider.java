package CysaRen;
public interface ItemProvider {}
