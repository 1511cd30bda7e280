package CysaRen;

    public class HostileModel extends SpawnConfig {


        public HostileModel() {
            for (int i = 0; i < boxes.length; i++) {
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
                boxes[i].addBox(-4F, 16 + i, -4F, 8, 1, 8);
            }

            head = new ModelPart(this, 0, 16);
            head.addBox(-2F, 18F, -2F, 4, 4, 4);

        }


        ModelPart boxes[] = new ModelPart[8];
        ModelPart head;


        @Override
        public void setLivingAnimations(LivingEntity scrxqm, float f, float f1, float f2)
        {
            Zombie xw = (Zombie) scrxqm;

            float f3 = xw.prevSquish + (xw.squish - xw.prevSquish) * f2;

            if (f3 < 0.0F) {
                f3 = 0.0F;
            }

            for (int i = 0; i < boxes.length; i++) {
                boxes[i].rotationPointY = -(4 - i) * f3 * 1.7F;

                if (Config.breakFlag != 0)
                {
                    break;
                }
            }
        }


        @Override
        public void render(Entity p, float f, float f1, float f2, float f3, float f4,
                                 float f5) {
            this.setRotationAngles(f, f1, f2, f3, f4, f5, p);

            this.head.render(f5);

            for (ModelPart box : this.boxes)
            {
                box.render(f5);
                if (Config.breakFlag != 0)
                {
                    break;
                }
            }
        }

    }
