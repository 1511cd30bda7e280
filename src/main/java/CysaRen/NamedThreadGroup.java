package CysaRen;

/** The group of a factory's threads: an exception none of them caught is logged with the thread's name. */
class NamedThreadGroup extends ThreadGroup {
	final NamedThreadFactory factory;

	NamedThreadGroup(NamedThreadFactory factory, String name) {
		super(name);
		this.factory = factory;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		NamedThreadFactory.LOGGER.error(thread.getName(), error);
	}
}
