/*
 * Declares an empty package-private class with no members.
 */
package CysaRen;

class EmptyHolder {
}
