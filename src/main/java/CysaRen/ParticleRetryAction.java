/*
 * A Callable that, when called, returns the text form of the particle it was built with, via
 * describe.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ParticleRetryAction implements Callable {
   final Particle value;
   final ParticleManager owner;


   ParticleRetryAction(ParticleManager owner, Particle value) {
      this.owner = owner;
      this.value = value;
   }

   public String describe() {
      return this.value.toString();
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
