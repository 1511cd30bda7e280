package CysaRen;

class MobTypeOrdinalMaps {
	static final int[] mobTypeOrdinals;
	static final int[] entityTypeOrdinals;
	static final int[] pathStateOrdinals;

	static {
		pathStateOrdinals = new int[FacePlane.values().length];

		try {
			pathStateOrdinals[FacePlane.Rotation.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			pathStateOrdinals[FacePlane.Vertical.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		entityTypeOrdinals = new int[Facing.values().length];

		try {
			entityTypeOrdinals[Facing.DOWN.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			entityTypeOrdinals[Facing.UP.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			entityTypeOrdinals[Facing.NORTH.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			entityTypeOrdinals[Facing.SOUTH.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			entityTypeOrdinals[Facing.WEST.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			entityTypeOrdinals[Facing.EAST.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {
			;
		}

		mobTypeOrdinals = new int[Lane.values().length];

		try {
			mobTypeOrdinals[Lane.X.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			mobTypeOrdinals[Lane.Y.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			mobTypeOrdinals[Lane.Z.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}
	}
}
