/*
 * Turns the movement keys in GameSettings into MovementInput's forward, strafe, jump and sneak
 * values each time update is called. Forward and back add and subtract one, as do left and right,
 * so pressing opposite keys together cancels to zero. Forward also counts as held while the
 * auto-walk setting is on. Sneaking scales both axes down to 30 percent.
 */
package CysaRen;

public class InputTicker extends MovementInput {

    /**
     * Settings holding the movement key bindings.
     */
    private final GameSettings input;

    public InputTicker(GameSettings settings) {
        this.input = settings;
    }

    /**
     * Updates the movement input from the current key state
     */
    @Override
    public void update() {
        try {
            // Both axes are reset first so that values from the previous call never add up.
            this.moveStrafe = 0.0F;
            this.moveForward = 0.0F;

            try {
                if (this.input.keyForward.isEnabled() || Config.autoWalk.getState())
                    this.moveForward++;
            } catch (GameException e) {
                throw e;
            }

            if (this.input.keyBackward.isEnabled())
                this.moveForward--;

            if (this.input.keyLeft.isEnabled())
                this.moveStrafe++;

            if (this.input.keyRight.isEnabled())
                this.moveStrafe--;

            boolean sneak;
            try {
                this.jump = this.input.keyJump.isEnabled();

                // The labelled blocks choose sneak: breaking out of l1 sets it to false, while
                // falling through sets it to true and then breaks l2 to skip the false assignment.
                l2:
                {
                    l1:
                    {
                        try {
                            if (!this.input.keySneak.isEnabled()) {
                                try {
                                    // With the sneak key up, sneak still holds only when sneak
                                    // mode is enabled and its integer setting equals 1.
                                    if (!Config.sneakMode.getState() || Config.sneakMode.getInt(0) != 1)
                                        break l1;
                                } catch (GameException e) {
                                    throw e;
                                }
                            }
                        } catch (GameException e) {
                            throw e;
                        }

                        sneak = true;
                        break l2;
                    }

                    sneak = false;
                }
            } catch (GameException e) {
                throw e;
            }

            this.sneaking = sneak;

            try {
                if (this.sneaking) {
                    // Example: forward held while sneaking gives 1 * 0.3 = 0.3, and forward plus
                    // back together stays 0.
                    this.moveStrafe = (float) ((double) this.moveStrafe * 0.3D);
                    this.moveForward = (float) ((double) this.moveForward * 0.3D);
                }
            } catch (GameException e) {
                throw e;
            }
        } catch (GameException e) {
            throw e;
        }
    }
}
