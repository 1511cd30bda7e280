/*
 * A model layer that builds two humanoid models, at scales 0.5 and 1.0. It then shows, for a given
 * slot number, only the parts tied to that slot. runAction first hides the whole model, then turns
 * on one group: head and headwear for 4, body and arms for 3, body and legs for 2, legs alone for
 * 1.
 */
package CysaRen;

public class PressSequenceHandler extends ModelLayer {
    public PressSequenceHandler(LivingRenderer renderer) {
        super(renderer);
    }

    @Override
    protected void initSpeeds() {
        // The two models differ only in the scale passed to HumanoidModel.
        halfSizeModel = new HumanoidModel(0.5F);
        fullSizeModel = new HumanoidModel(1.0F);
    }

    protected void runAction(HumanoidModel model, int mode) {
        int flag = Config.debugFlag;
        try {
            // Hiding every part first ensures that only the group chosen below stays visible from
            // any earlier call.
            setPaused(model);

            // with a non-zero flag each mode also shows the parts of the modes below it
            switch (mode) {
                case 4:
                    model.head.showModel = true;
                    model.headwear.showModel = true;
                    if (flag == 0) return;
                case 3:
                    model.body.showModel = true;
                    model.rightArm.showModel = true;
                    model.leftArm.showModel = true;
                    if (flag == 0) return;
                case 2:
                    model.body.showModel = true;
                    model.rightLeg.showModel = true;
                    model.leftLeg.showModel = true;
                    if (flag == 0) return;
                // Mode 1 leaves the switch and reaches the two leg lines after it, so slot 1 shows
                // just the legs.
                case 1:
                    break;
                // Any mode outside 1 to 4 returns with the model fully hidden.
                default:
                    return;
            }

            model.rightLeg.showModel = true;
            model.leftLeg.showModel = true;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    protected void setPaused(HumanoidModel model) {
        model.setVisible(false);
    }

    @Override
    protected void showSlotParts(SpawnConfig model, int slot) {
        // The cast throws ClassCastException if the model passed in is not a HumanoidModel.
        runAction((HumanoidModel) model, slot);
    }
}
