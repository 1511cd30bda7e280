package CysaRen;

class RegistryEntry {

	final NamedSource registry;
	final Class entityType;
	final JsonConfigLoader owner;

	RegistryEntry(JsonConfigLoader artwork, NamedSource registry, Class entityType) {
		this.owner = artwork;
		this.registry = registry;
		this.entityType = entityType;
	}
}
