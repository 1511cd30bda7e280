package CysaRen;

class LoaderEntry {

	final NamedSource registry;
	final Class entityType;
	final JsonConfigLoader owner;

	LoaderEntry(JsonConfigLoader artwork, NamedSource registry, Class entityType) {
		this.owner = artwork;
		this.registry = registry;
		this.entityType = entityType;
	}
}
