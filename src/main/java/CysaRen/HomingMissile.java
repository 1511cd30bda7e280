/*
 * A short-lived entity that drifts upward with growing horizontal speed and turns its yaw and
 * pitch to follow its motion. The constructor reads an upgrade byte from the held item's tag to
 * set its lifetime, and stores the item in data-watcher slot 8. When the lifetime ends, the server
 * broadcasts state 17 and the client reads that item to spawn an end effect. Age, lifetime and
 * item are saved to and loaded from NBT under keys taken from DATA.
 */
package CysaRen;

public class HomingMissile extends Entity {
    /**
     * Ticks lived so far; 0 marks the first update, when the launch sound plays.
     */
    private int age;
    /**
     * Tick count after which the server removes the entity; set in the constructor or restored
     * from NBT.
     */
    private int maxAge;

    public HomingMissile(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    @Override
    protected void entityInit() {
        // Fills watcher slot 8, which the constructor and readEntityFromNBT later set to the held
        // item stack.
        dataWatcher.setInt(8, 5);
    }

    @Override
    public boolean isInRangeToRenderDist(double distance) {
        return distance < 4096.0D;
    }

    /**
     * String table built by the static block; its entries give the NBT keys, sound and particle
     * names used below.
     */
    private static final String[] DATA;

    // Decodes the string table one entry at a time.
    static {
        String[] table = new String[7];
        String[] strings = table;
        int index = 0;
        String value = "";
        // State -1 stores into slot 0, then each pass stores into the next slot and advances the
        // state, and state 5 fills slot 6 and leaves the loop, so all seven slots are set.
        int state = -1;
        decode:
        for (;;) {
            char[] cs = value.toCharArray();
            int length = cs.length;
            int pos = 0;
            // an empty text has nothing to decode
            boolean decodeNext = length == 1;
            while (true) {
                if (decodeNext) {
                    char[] target = cs;
                    int at = pos;
                    while (true) {
                        char ch = target[at];
                        int key;
                        // Each character is XORed with one of five keys chosen by its position
                        // modulo 5.
                        switch (pos % 5) {
                        case 0:
                            key = 100;
                            break;
                        case 1:
                            key = 127;
                            break;
                        case 2:
                            key = 48;
                            break;
                        case 3:
                            key = 5;
                            break;
                        default:
                            key = 36;
                            break;
                        }

                        target[at] = (char)(ch ^ key);
                        pos++;
                        if (length != 0) break;
                        target = cs;
                        at = length;
                    }
                    decodeNext = false;
                    continue;
                }
                if (length <= pos)
                {
                    String str = new String(cs).intern();
                    switch (state)
                    {
                    case 0:
                        strings[index] = str;
                        strings = table;
                        index = 2;
                        value = "";
                        state = 1;
                        continue decode;
                    case 1:
                        strings[index] = str;
                        strings = table;
                        index = 3;
                        value = "";
                        state = 2;
                        continue decode;
                    case 2:
                        strings[index] = str;
                        strings = table;
                        index = 4;
                        value = "";
                        state = 3;
                        continue decode;
                    case 3:
                        strings[index] = str;
                        strings = table;
                        index = 5;
                        value = "";
                        state = 4;
                        continue decode;
                    case 4:
                        strings[index] = str;
                        strings = table;
                        index = 6;
                        value = "";
                        state = 5;
                        continue decode;
                    case 5:
                        strings[index] = str;
                        break decode;
                    default:
                        strings[index] = str;
                        strings = table;
                        index = 1;
                        value = "";
                        state = 0;
                        continue decode;
                    }
                }
                decodeNext = true;
            }
        }
        DATA = table;
    }

    public HomingMissile(World world, double x, double y, double z, ItemStack holdItem) {
        super(world);
        age = 0;

        setSize(0.25F, 0.25F);
        setPosition(x, y, z);
        
        // Starts at 1, so an item without the upgrade byte still gives a lifetime of 10 to 21
        // ticks.
        int upgradeCount = 1;
        
        if (holdItem != null && holdItem.hasTagCompound()) {
            dataWatcher.updateObject(8, holdItem);
            
            NbtCompound extra = holdItem.getTagCompound().getCompoundTag(DATA[5]);
            
            if (extra != null) {
                // The byte under DATA[6] adds upgrades; a value of 2 makes upgradeCount 3.
                upgradeCount += extra.getByte(DATA[6]);
            }
        }
        
        // Tiny Gaussian sideways jitter and a small upward speed, both of which onUpdate then
        // grows every tick.
        motionX = rand.nextGaussian() * 0.001D;
        motionZ = rand.nextGaussian() * 0.001D;
        motionY = 0.05D;

        // 10 per upgrade plus two random terms of 0..5 and 0..6; with upgradeCount 3 the lifetime
        // is 30 to 41 ticks.
        maxAge = (10 * upgradeCount + rand.nextInt(6) + rand.nextInt(7));
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
        // Facing is set from the velocity only while both previous angles are still 0; otherwise
        // only the motion changes.
        if ((prevRotationPitch == 0.0F) && (prevRotationYaw == 0.0F)) {
            float dist = MathHelper.sqrt(x * x + z * z);
            // Yaw is atan2(x, z) converted to degrees with π as a float; pitch compares vertical
            // speed with horizontal speed.
            prevRotationYaw = (rotationYaw = (float)(Math.atan2(x, z) * 180.0D / 3.1415927410125732D));
            prevRotationPitch = (rotationPitch = (float)(Math.atan2(y, dist) * 180.0D / 3.1415927410125732D));
        }
    }

    @Override
    public void onUpdate() {
        // When the flag is set, each angle correction loop runs at most once.
        int loop = Config.controlFlag;
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        super.onUpdate();

        // Horizontal speed grows by 15% a tick and vertical speed by 0.04, so from the starting
        // 0.05 the first move uses motionY 0.09.
        motionX *= 1.15D;
        motionZ *= 1.15D;
        motionY += 0.04D;

        moveEntity(motionX, motionY, motionZ);
        float dist = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
        rotationYaw = (float)(Math.atan2(motionX, motionZ) * 180.0D / 3.1415927410125732D);
        rotationPitch = (float)(Math.atan2(motionY, dist) * 180.0D / 3.1415927410125732D);

        // These loops shift the previous angles by 360 until they lie within 180 of the new ones,
        // so the smoothing below turns the short way; for a yaw of 170 with a previous yaw of
        // -170, the previous yaw becomes 190.
        while (rotationPitch - prevRotationPitch < -180.0F)
        {
            prevRotationPitch -= 360.0F;
            
            if (loop != 0) break;
        }

        while (rotationPitch - prevRotationPitch >= 180.0F)
        {
            prevRotationPitch += 360.0F;
            
            if (loop != 0) break;
        }

        while (rotationYaw - prevRotationYaw < -180.0F)
        {
            prevRotationYaw -= 360.0F;
            
            if (loop != 0) break;
        }

        while (rotationYaw - prevRotationYaw >= 180.0F)
        {
            prevRotationYaw += 360.0F;
            
            if (loop != 0) break;
        }

        // Each angle moves a fifth of the way from its previous value to its new one; in the yaw
        // example, 190 + (170 - 190) * 0.2 = 186.
        rotationPitch = (prevRotationPitch + (rotationPitch - prevRotationPitch) * 0.2F);
        rotationYaw = (prevRotationYaw + (rotationYaw - prevRotationYaw) * 0.2F);
        if (age == 0) {
            // Plays the DATA[3] sound at volume 3 and pitch 1, on the first update only.
            world.playSoundAtEntity(this, DATA[3], 3.0F, 1.0F);
        }
        age += 1;

        if (world.isRemote && age % 2 < 2) {
            // The trail particle appears 0.3 below the entity, moving at half the vertical speed
            // in the opposite direction, with small Gaussian sideways drift.
            world.spawnParticle(DATA[4], posX, posY - 0.3D, posZ, 
                rand.nextGaussian() * 0.05D, -motionY * 0.5D, 
                rand.nextGaussian() * 0.05D);
        }

        // Expiry is decided on the server, which broadcasts state 17 before removing the entity so
        // that clients get the end effect.
        if (!world.isRemote && age > maxAge) {
            world.setEntityState(this, (byte)17);
            setDead();
        }
    }

    @Override
    public void handleStatus(byte oldDataWatcherValue) {
        // Only the client handles state 17; the item's DATA[5] compound is passed to the effect,
        // or null when the stack or its tag is missing.
        if ((oldDataWatcherValue == 17) && (world.isRemote)) {
            ItemStack stack = dataWatcher.getWatchableObjectItemStack(8);
            NbtCompound extra = null;
            
            if ((stack != null) && (stack.hasTagCompound())) {
                extra = stack.getTagCompound().getCompoundTag(DATA[5]);
            }

            world.spawnParticle(posX, posY, posZ, motionX, motionY, motionZ, extra);
        }

        // Every status, 17 included, still reaches the parent handler.
        super.handleStatus(oldDataWatcherValue);
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        tag.setInteger(DATA[1], age);
        tag.setInteger(DATA[0], maxAge);

        // The item is written only when the watcher holds one, so loading may find no DATA[2]
        // compound.
        ItemStack item = dataWatcher.getWatchableObjectItemStack(8);

        if (item != null) {
            NbtCompound itemTag = new NbtCompound();
            item.writeToNBT(itemTag);

            tag.setTag(DATA[2], itemTag);
        }
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        age = tag.getInteger(DATA[1]);
        maxAge = tag.getInteger(DATA[0]);
        NbtCompound item = tag.getCompoundTag(DATA[2]);
        ItemStack stack;
        // Slot 8 keeps its current value when no saved item loads.
        if (item != null) {
            stack = ItemStack.loadItemStackFromNBT(item);
            
            if (stack != null) {
                dataWatcher.updateObject(8, stack);
            }
        }
    }

    @Override
    public float getEyeHeight() {
        return super.getEyeHeight();
    }

    @Override
    public int getBrightnessForRender(float partialTick) {
        return super.getBrightnessForRender(partialTick);
    }

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }
}
