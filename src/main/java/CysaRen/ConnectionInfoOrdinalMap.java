package CysaRen;

class ConnectionInfoOrdinalMap {
	/**
	 * Ordinals without an entry stay 0; only LOGIN and STATUS get 1 and 2.
	 */
	static final int[] ordinalMap = new int[ConnectionInfo.values().length];

	static {
		try {
			ordinalMap[ConnectionInfo.LOGIN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[ConnectionInfo.STATUS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
