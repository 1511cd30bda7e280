package CysaRen;

/**
 * Active while the owner's status reports running; marks the owner's
 * controlled object active on activation and inactive on deactivation.
 */
public class ActivationHandler extends Goal {

    private GoalOwner owner;

    public ActivationHandler(GoalOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean isActive() {
        return owner.status.isRunning();
    }

    /**
     * Activation and deactivation only toggle the controlled object's flag; this goal keeps no
     * state of its own.
     */
    @Override
    public void activate() {
        owner.getControlled().setActive(true);
    }

    @Override
    public void deactivate() {
        owner.getControlled().setActive(false);
    }

}
