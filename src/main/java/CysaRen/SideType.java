/*
 * Declares an enum with two constants, FIRST and SECOND, and no other members.
 */
package CysaRen;

enum SideType {
    FIRST,
    SECOND;

}
