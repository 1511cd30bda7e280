package CysaRen;

class EmptyMarker {}
