/*
 * SoundSystem subclass that tracks the ModelManager it belongs to and overrides playing so a
 * source counts as active while it is playing, paused or marked for preloading.
 */
package CysaRen;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

class ManagedSoundSystem extends SoundSystem {
	   final ModelManager owner;

	   ManagedSoundSystem(ModelManager owner) {
	      this.owner = owner;
	   }

	   public boolean playing(String sourcename) {
	      // Holds the library's thread lock so the sound library and its source map are not
	      // changed mid-check.
	      synchronized(SoundSystemConfig.THREAD_SYNC) {
	         if (this.soundLibrary == null) {
	            return false;
	         } else {
	            Source source = (Source)this.soundLibrary.getSources().get(sourcename);
	            // No library or no source of that name gives false; otherwise playing, paused or
	            // preLoad each give true.
	            return source == null?false:(source.playing()?true:(source.paused()?true:source.preLoad));
	         }
	      }
	   }
	}
