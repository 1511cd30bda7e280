/*
 * Wraps one MinecartKind reference fixed at construction, readable within the package.
 */
package CysaRen;

class OwnerHolder {

    final MinecartKind owner;

    OwnerHolder(final MinecartKind owner) {
        super();
        this.owner = owner;
    }
}
