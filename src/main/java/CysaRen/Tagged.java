package CysaRen;

public interface Tagged {
}
