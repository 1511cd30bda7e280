/*
 * Declares a block entity subtype that adds no fields or behaviour of its own.
 */
package CysaRen;

public class DerivedStub extends BlockEntity {
}
