package CysaRen;

/**
 * The coordinate getters redeclare those of PacketType, so one implementation serves both.
 */
public interface Locatable
	extends PacketType {
	@Override
	public abstract double getX();

	@Override
	public abstract double getY();

	@Override
	public abstract double getZ();

	public abstract BlockPos getShape();

	public abstract BlockState getBehavior();

	public abstract int getState();

	public abstract BlockEntity getOwner();
}
