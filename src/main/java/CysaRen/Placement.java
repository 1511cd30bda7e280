package CysaRen;

/**
 * An attacker a village keeps track of, with the village tick it was last seen at.
 */
public class Placement {
    public final Village village;
    public LivingEntity piece;
    public int index;

    public Placement(Village village, LivingEntity piece, int index) {
        this.village = village;
        this.piece = piece;
        this.index = index;
    }
}
