package CysaRen;

class Placeholder {}
