/*
 * Model of eight stacked one-unit slabs plus a small head, where the vertical offset of each slab
 * follows a Zombie's squish value interpolated between ticks. setLivingAnimations sets the slab
 * offsets first, then render draws the head and the slabs.
 */
package CysaRen;

    public class HostileModel extends SpawnConfig {


        public HostileModel() {
            for (int i = 0; i < boxes.length; i++) {
                // Slab i takes texture offset (0, i), except slab 2 uses (24, 10) and slab 3 uses
                // (24, 19).
                int i1 = 0;
                int i2 = i;

                if (i == 2) {
                    i1 = 24;
                    i2 = 10;
                } else if (i == 3) {
                    i1 = 24;
                    i2 = 19;
                }

                boxes[i] = new ModelPart(this, i1, i2);
                // Each slab is 8x1x8 at y = 16 + i, so neighbouring slabs sit one unit apart.
                boxes[i].addBox(-4F, 16 + i, -4F, 8, 1, 8);
            }

            head = new ModelPart(this, 0, 16);
            head.addBox(-2F, 18F, -2F, 4, 4, 4);

        }


        ModelPart boxes[] = new ModelPart[8];
        ModelPart head;


        @Override
        public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks)
        {
            // The cast is unchecked, so any entity other than a Zombie throws ClassCastException.
            Zombie mob = (Zombie) entity;

            // Example: prevSquish 0.2, squish 0.6 and partialTicks 0.5 give 0.4; negative results
            // clamp to zero.
            float squish = mob.prevSquish + (mob.squish - mob.prevSquish) * partialTicks;

            if (squish < 0.0F) {
                squish = 0.0F;
            }

            for (int i = 0; i < boxes.length; i++) {
                // With squish 1, slab 0 shifts by -6.8, slab 4 stays put and slab 7 shifts by
                // +5.1.
                boxes[i].rotationPointY = -(4 - i) * squish * 1.7F;

                // A nonzero flag stops after slab 0, leaving the other slabs at their earlier
                // offsets.
                if (Config.breakFlag != 0)
                {
                    break;
                }
            }
        }


        @Override
        public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch,
                                 float scale) {
            this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);

            this.head.render(scale);

            for (ModelPart box : this.boxes)
            {
                box.render(scale);
                // A nonzero flag draws only the first slab.
                if (Config.breakFlag != 0)
                {
                    break;
                }
            }
        }

    }
