package CysaRen;

public class PressSequenceHandler extends ModelLayer {
    public PressSequenceHandler(LivingRenderer renderer) {
        super(renderer);
    }

    @Override
    protected void initSpeeds() {
        halfSizeModel = new HumanoidModel(0.5F);
        fullSizeModel = new HumanoidModel(1.0F);
    }

    protected void runAction(HumanoidModel model, int mode) {
        int flag = Config.debugFlag;
        try {
            setPaused(model);

            // with a non-zero flag each mode also shows the parts of the modes below it
            switch (mode) {
                case 4:
                    model.head.needsRedraw = true;
                    model.headwear.needsRedraw = true;
                    if (flag == 0) return;
                case 3:
                    model.body.needsRedraw = true;
                    model.rightArm.needsRedraw = true;
                    model.leftArm.needsRedraw = true;
                    if (flag == 0) return;
                case 2:
                    model.body.needsRedraw = true;
                    model.rightLeg.needsRedraw = true;
                    model.leftLeg.needsRedraw = true;
                    if (flag == 0) return;
                case 1:
                    break;
                default:
                    return;
            }

            model.rightLeg.needsRedraw = true;
            model.leftLeg.needsRedraw = true;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    protected void setPaused(HumanoidModel model) {
        model.setVisible(false);
    }

    @Override
    protected void showSlotParts(EntityModel model, int slot) {
        runAction((HumanoidModel) model, slot);
    }
}
