package CysaRen;

public interface StepListener {
   void onStep(StepSource source, float delta);
}
