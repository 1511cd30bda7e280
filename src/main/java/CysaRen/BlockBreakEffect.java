package CysaRen;
public class BlockBreakEffect {}
