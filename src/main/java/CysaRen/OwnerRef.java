/*
 * Wraps one final Owner reference, visible only inside this package.
 */
package CysaRen;

class OwnerRef {
    final Owner owner;

    OwnerRef(Owner owner) {
        this.owner = owner;
    }
}
