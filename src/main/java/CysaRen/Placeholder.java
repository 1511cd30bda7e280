/*
 * A class with no members, visible only inside its package.
 */
package CysaRen;

class Placeholder {
}
