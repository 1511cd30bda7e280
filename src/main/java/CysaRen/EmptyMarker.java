package CysaRen;

class EmptyMarker {
}
