package CysaRen;

public enum EntityKind {
	DEFAULT(Owner.DEFAULT);
    private EntityKind(Owner owner) {}
}
