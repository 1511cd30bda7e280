package CysaRen;

/** A screen waiting for the statistics the server sends on request; told when they have come. */
interface StatsReceiver {
	void onStatsLoaded();
}
