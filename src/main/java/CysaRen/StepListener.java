/*
 * Callback interface taking a living entity and a float delta through onStep.
 */
package CysaRen;

public interface StepListener {
   void onStep(LivingEntity source, float delta);
}
