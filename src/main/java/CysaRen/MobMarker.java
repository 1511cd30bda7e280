/*
 * Empty package-private class with no fields, methods or constructors.
 */
package CysaRen;

class MobMarker {
}
