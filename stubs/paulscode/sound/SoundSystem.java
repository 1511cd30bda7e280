// Stand-in for the sound library's sound system: not the real library; see README.
// It keeps its sources and master volume without opening a sound device.
package paulscode.sound;

public class SoundSystem {
    protected Library soundLibrary;
    private float masterVolume = 1.0F;
    private final float[] listenerPosition = new float[3];
    private final float[] listenerOrientation = new float[]{0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F};

    public SoundSystem() {
        this.soundLibrary = new Library();
    }

    public void setMasterVolume(float value) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.masterVolume = Math.max(0.0F, Math.min(1.0F, value));
        }
    }

    public void newSource(boolean priority, String sourcename, String filename, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        this.addSource(false, sourcename, filename, toLoop, x, y, z, attmodel, distOrRoll);
    }

    public void newStreamingSource(boolean priority, String sourcename, String filename, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        this.addSource(true, sourcename, filename, toLoop, x, y, z, attmodel, distOrRoll);
    }

    private void addSource(boolean streaming, String sourcename, String filename, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = new Source(sourcename);
            source.stream = streaming;
            source.filename = filename;
            source.toLoop = toLoop;
            source.posX = x;
            source.posY = y;
            source.posZ = z;
            source.attModel = attmodel;
            source.distOrRoll = distOrRoll;
            if (this.soundLibrary != null) {
                this.soundLibrary.getSources().put(sourcename, source);
            }
        }
    }

    private Source source(String sourcename) {
        return this.soundLibrary == null ? null : this.soundLibrary.getSources().get(sourcename);
    }

    public void play(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.source(sourcename);
            if (source != null) {
                source.play();
            }
        }
    }

    public void pause(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.source(sourcename);
            if (source != null) {
                source.pause();
            }
        }
    }

    public void stop(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.source(sourcename);
            if (source != null) {
                source.stop();
            }
        }
    }

    public void removeSource(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (this.soundLibrary != null) {
                this.soundLibrary.getSources().remove(sourcename);
            }
        }
    }

    public void setVolume(String sourcename, float value) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.source(sourcename);
            if (source != null) {
                source.sourceVolume = Math.max(0.0F, Math.min(1.0F, value));
            }
        }
    }

    public void setPitch(String sourcename, float value) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.source(sourcename);
            if (source != null) {
                source.pitch = value;
            }
        }
    }

    public void setPosition(String sourcename, float x, float y, float z) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.source(sourcename);
            if (source != null) {
                source.posX = x;
                source.posY = y;
                source.posZ = z;
            }
        }
    }

    public void setListenerPosition(float x, float y, float z) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.listenerPosition[0] = x;
            this.listenerPosition[1] = y;
            this.listenerPosition[2] = z;
        }
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.listenerOrientation[0] = lookX;
            this.listenerOrientation[1] = lookY;
            this.listenerOrientation[2] = lookZ;
            this.listenerOrientation[3] = upX;
            this.listenerOrientation[4] = upY;
            this.listenerOrientation[5] = upZ;
        }
    }

    /** Drops every source; the system takes no more work after this. */
    public void cleanup() {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (this.soundLibrary != null) {
                this.soundLibrary.getSources().clear();
                this.soundLibrary = null;
            }
        }
    }
}
