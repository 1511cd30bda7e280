package CysaRen;

import java.util.concurrent.Callable;

final class ToStringCallable implements Callable {
   final Biome biome;

   ToStringCallable(Biome biome) {
      this.biome = biome;
   }

   @Override
   public Object call() {
      return this.toText();
   }

   public String toText() {
      return String.valueOf(this.biome);
   }
}
