package CysaRen;

class OwnerHolder {

    final EntityKind owner;

    OwnerHolder(final EntityKind owner) {
        super();
        this.owner = owner;
    }
}
