package CysaRen;

import java.util.concurrent.Callable;

final class BiomeTextCallable implements Callable {
   final Biome biome;

   BiomeTextCallable(Biome biome) {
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
