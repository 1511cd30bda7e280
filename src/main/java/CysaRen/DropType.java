package CysaRen;

/** A map colour as the liquid materials and loot tables name it; every {@link MapColor} is one. */
public interface DropType
{
}
