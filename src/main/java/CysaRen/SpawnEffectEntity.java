package CysaRen;

public class SpawnEffectEntity extends AbstractProjectile implements PoseUpdater {
    private static final String spawnEntityName;

    public SpawnEffectEntity(World world) {
        super(world);
    }

    public SpawnEffectEntity(World world, LivingEntity config) {
        super(world, config);
    }

    public SpawnEffectEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void updatePose(double x, double y, double z, float speed, float inaccuracy) {
        // Delegates straight to setHeading, passing the direction, speed and inaccuracy unchanged.
        this.setHeading(x, y, z, speed, inaccuracy);
    }

    @Override
    protected void onHit(ExecutionContext hit) {
        // When non-zero, each loop below runs at most once
        int flag = Config.flowFlag;
        try {
            // The hit entity is hurt with 0.0F damage, using a source built from this projectile
            // and its owner; a miss skips this step.
            if (hit.entityHit != null) {
                hit.entityHit.hurt(DamageSource.fromProjectile(this, this.getOwner()), 0.0F);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        try {
            // Mobs spawn only on the server, and only on one hit in eight.
            if (!this.level.isClientSide && this.random.nextInt(8) == 0) {
                int count = 1;
                // Of those hits, one in 32 spawns four mobs instead of one, so overall 1/256 of
                // hits give four mobs and 31/256 give one.
                if (this.random.nextInt(32) == 0) {
                    count = 4;
                }

                for (int i = 0; i < count; ++i) {
                    Passenger mob = new Passenger(this.level);
                    mob.setAge(-24000);
                    // Each mob is placed at the projectile's position, facing its yaw with zero
                    // pitch.
                    mob.moveTo(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
                    this.level.addEntity(mob);
                    if (flag != 0) {
                        break;
                    }
                }
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        // Eight particles of the decoded name are added on both client and server, each at the hit
        // point with zero velocity.
        for (int i = 0; i < 8; ++i) {
            this.level.addParticle(spawnEntityName, this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0);
            if (flag != 0) {
                break;
            }
        }

        try {
            // Removal happens only on the server and comes after the spawning and particle steps
            // above.
            if (!this.level.isClientSide) {
                this.setDead();
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    // Decodes the particle name by XOR with a repeating five-value key
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int state;
        // an empty text has nothing to decode
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        String value;
        while (true) {
            if (state == 0) {
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int key;
                    // The key depends on the index, e.g. index 7 gives 7 % 5 = 2 and key 33.
                    switch (index % 5) {
                        case 0:
                            key = 127;
                            break;
                        case 1:
                            key = 78;
                            break;
                        case 2:
                            key = 33;
                            break;
                        case 3:
                            key = 36;
                            break;
                        default:
                            key = 115;
                            break;
                    }
                    target[position] = (char) (c ^ key);
                    index++;
                    // With a non-zero limit, each decoding pass handles one character and then
                    // returns to the end check.
                    if (limit != 0) {
                        break;
                    }
                    target = buffer;
                    position = limit;
                }
                state = 1;
                continue;
            }
            if (limit <= index) {
                // Once every character is decoded, the interned text becomes the particle name.
                value = new String(buffer).intern();
                break;
            }
            state = 0;
        }
        spawnEntityName = value;
    }
}
