package CysaRen;

/** How the player means to move this tick: strafe and forward amounts, jump and sneak. */
public class MovementInput {
    public float moveStrafe;
    public float moveForward;
    public boolean jump;
    public boolean sneaking;

    /** Reads the input anew; with no input source (as here) nothing changes. */
    public void update() {
    }
}
