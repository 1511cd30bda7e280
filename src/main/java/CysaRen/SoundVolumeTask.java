/*
 * Brings a ModelManager's sound system up when run: it builds a ManagedSoundSystem for that
 * manager, marks the manager loaded, applies the volume option for SoundCategory.Tier as master
 * volume and logs logMessage. The message text comes from the static initializer, which runs
 * before any instance exists.
 */
package CysaRen;

class SoundVolumeTask implements Runnable {
    /**
     * The manager whose managedSystem, loaded flag and options fields run reads and writes.
     */
    final ModelManager soundSystem;
    private static final String logMessage;

    SoundVolumeTask(ModelManager soundSystem) {
        this.soundSystem = soundSystem;
    }

    @Override
    public void run() {
        this.soundSystem.managedSystem = new ManagedSoundSystem(this.soundSystem);
        this.soundSystem.loaded = true;
        // Reads managedSystem back from the field, so it has to be assigned first, as done above.
        this.soundSystem.managedSystem.setMasterVolume(this.soundSystem.options.getSoundVolume(SoundCategory.Tier));
        ModelManager.logger.info(ModelManager.logMarker, logMessage);
    }

    static {
        // Each character is XOR-ed with one of five key bytes chosen by its index modulo 5, and
        // the interned result becomes logMessage.
        char[] chars = "".toCharArray();
        int index = 0;
        int limit = chars.length;
        boolean skipDecode;
        // an empty text has nothing to decode
        if(chars.length == 1) {
            skipDecode = false;
        } else {
            skipDecode = true;
        }

        while(true) {
            while(!skipDecode) {
                char[] buffer = chars;
                int position = index;

                while(true) {
                    char original = buffer[position];
                    byte key;
                    switch(index % 5) {
                        case 0:
                            key = 125;
                            break;
                        case 1:
                            key = 44;
                            break;
                        case 2:
                            key = 55;
                            break;
                        case 3:
                            key = 96;
                            break;
                        default:
                            key = 92;
                    }

                    buffer[position] = (char)(original ^ key);
                    ++index;
                    if(limit != 0) {
                        break;
                    }

                    buffer = chars;
                    position = limit;
                }

                skipDecode = true;
            }

            if(limit <= index) {
                String value = (new String(chars)).intern();
                int remaining = limit;
                logMessage = value;
                break;
            }

            skipDecode = false;
        }
    }
}
