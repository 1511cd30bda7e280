package CysaRen;

public class SmoothingFilter
{
   private float total;
   private float offset;
   private float smoothed;
   
   public float update(float delta, float rate)
   {
      this.total += delta;
      float f = (this.total - this.offset) * rate;
      this.smoothed += (f - this.smoothed) * 0.5F;

      if (f > 0.0F && f > this.smoothed || f < 0.0F && f < this.smoothed)
      {
         f = this.smoothed;
      }

      this.offset += f;
      return f;
   }
}
