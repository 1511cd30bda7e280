/*
 * Mutable record of a display name, a 3D position and a TextColor, tied to the GameClient passed
 * at construction. describe joins the coordinates and the color's character into one string and
 * leaves out the name.
 */
package CysaRen;

public final class ValueRecord
{
    public String name;
    public double posX;
    public double posY;
    public double posZ;
    public TextColor shape;
    /**
     * Set once in the constructor; all other fields are public and may change.
     */
    final GameClient owner;
    
    public ValueRecord(final GameClient owner, final String displayName, final double posX, final double posY, final double posZ, final TextColor shape) {
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.name = displayName;
        this.shape = shape;
    }
    
    public String describe() {
        return new StringBuilder(String.valueOf(this.posX)).append("").append(this.posY).append("").append(this.posZ)
                .append("").append(this.shape.getCharacter()).toString();
    }
}
