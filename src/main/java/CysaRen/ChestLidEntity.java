/*
 * Tracks how many users have a chest open and moves its lid angle between 0 and 1 one tick at a
 * time. playerOpened and playerClosed change openCount and broadcast it as block event 1, which
 * triggerEvent turns back into openCount; tick also rebroadcasts the count every 20 ticks. Each
 * tick moves the lid toward open while openCount is positive and toward shut at zero. One sound
 * plays as opening starts, and the other as a closing lid passes the halfway mark.
 */
package CysaRen;

public class ChestLidEntity extends BlockEntity {
    /**
     * Current lid angle, kept within 0 to 1 by the clamps at the end of tick.
     */
    public float lidAngle;
    /**
     * The angle before the latest tick, copied at the start of each tick.
     */
    public float prevLidAngle;
    /**
     * Number of users holding the chest open, as last set locally or by block event 1.
     */
    public int openCount;
    private int tickCounter;
    private static final String[] soundEvents;

    static {
        // XOR-decodes the string table
        String[] decoded = new String[2];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int step = -1;
        outer:
        while (true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            // an empty text has nothing to decode
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 118;
                                break;
                            case 1:
                                key = 118;
                                break;
                            case 2:
                                key = 61;
                                break;
                            case 3:
                                key = 46;
                                break;
                            default:
                                key = 30;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        pos++;
                        if (end != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    state = 1;
                    continue;
                }
                if (end <= pos) {
                    String value = new String(buffer).intern();
                    switch (currentStep) {
                        case 0:
                            target[index] = value;
                            soundEvents = decoded;
                            break outer;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        ++this.tickCounter;
        // % binds before *, so this holds whenever tickCounter is a multiple of 20 (20, 40, 60,
        // and so on), and openCount is resent as block event 1.
        if (this.tickCounter % 20 * 4 == 0) {
            this.world.addBlockEvent(this.pos, Blocks.chest, 1, this.openCount);
        }

        this.prevLidAngle = this.lidAngle;
        float step = 0.1F;
        int x = this.pos.getX();
        int y = this.pos.getY();
        int z = this.pos.getZ();

        // Plays the opening sound only on the tick the lid starts to move from fully shut, at a
        // pitch between 0.9 and 1.0.
        if (this.openCount > 0 && this.lidAngle == 0.0F) {
            this.world.playSound(x + 0.5D, y + 0.5D, z + 0.5D,
                soundEvents[1], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
        }

        // Returns early unless the lid must move: closing when nobody has the chest open, or
        // opening when someone does and the lid is not yet fully raised.
        if (!(this.openCount == 0 && this.lidAngle > 0.0F) && !(this.openCount > 0 && this.lidAngle < 1.0F)) {
            return;
        }

        float previous = this.lidAngle;
        // The lid moves 0.1 per tick, so from 0 it takes about ten ticks to reach 1; when
        // BRANCH_FLAG is nonzero the opening step is undone at once and the angle stays put.
        if (this.openCount > 0) {
            this.lidAngle += step;
            if (Config.BRANCH_FLAG != 0) {
                this.lidAngle -= step;
            }
        } else {
            this.lidAngle -= step;
        }

        // Caps the upward step so float rounding cannot leave the angle above 1.
        if (this.lidAngle > 1.0F) {
            this.lidAngle = 1.0F;
        }

        // Compares against the angle saved before the step, so the closing sound plays once, on
        // the tick the angle drops below 0.5, for example from 0.55 to 0.45.
        if (this.lidAngle < 0.5F && previous >= 0.5F) {
            this.world.playSound(x + 0.5D, y + 0.5D, z + 0.5D,
                soundEvents[0], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
        }

        // Holds a shut lid at exactly 0, which the early return above relies on to stop further
        // closing.
        if (this.lidAngle < 0.0F) {
            this.lidAngle = 0.0F;
        }
    }

    @Override
    public boolean triggerEvent(int id, int type) {
        // Event 1 carries the new openCount as its second argument; every other event goes to the
        // superclass.
        if (id == 1) {
            this.openCount = type;
            return true;
        }
        return super.triggerEvent(id, type);
    }

    @Override
    public void invalidate() {
        this.updateContainingBlockInfo();
        super.invalidate();
    }

    /**
     * Broadcasts the new count so that triggerEvent sets the same openCount wherever the event
     * arrives.
     */
    public void playerOpened() {
        ++this.openCount;
        this.world.addBlockEvent(this.pos, Blocks.chest, 1, this.openCount);
    }

    public void playerClosed() {
        --this.openCount;
        this.world.addBlockEvent(this.pos, Blocks.chest, 1, this.openCount);
    }

    /**
     * Refuses use once a different block entity occupies this position, or when the player is more
     * than 8 blocks from the chest's centre, since 64 is 8 squared.
     */
    public boolean canBeUsedBy(Player player) {
        if (this.world.getBlockEntity(this.pos) != this) {
            return false;
        }
        if (player.distanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) > 64.0D) {
            return false;
        }
        return true;
    }

}
