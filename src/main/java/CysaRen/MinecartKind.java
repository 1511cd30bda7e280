package CysaRen;

/** Which kind of cart a rail cart is: the kind a cart item places and a cart reports of itself. */
public enum MinecartKind {
	COLLECTOR,
	TETHERABLE,
	SPAWNER,
	TIMED,
	CHEST;
}
