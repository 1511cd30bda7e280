package CysaRen;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;

/**
 * The transform a downloaded skin or cape goes through: a skin is converted by the skin converter, a cape is taken as
 * it is; once the image is in place the listener learns under which name the texture now stands.
 */
class SkinImageTransformer implements ImageTransform {
   final ImageTransform converter;
   final TextureListener callback;
   final MinecraftProfileTexture.Type type;
   final NamespacedId id;

   SkinImageTransformer(SkinTextureLoader loader, ImageTransform converter, TextureListener callback, MinecraftProfileTexture.Type type, NamespacedId id) {
      this.converter = converter;
      this.callback = callback;
      this.type = type;
      this.id = id;
   }

   @Override
   public BufferedImage apply(BufferedImage image) {
      return this.converter != null ? this.converter.apply(image) : image;
   }

   @Override
   public void reset() {
      if(this.converter != null) {
         this.converter.reset();
      }

      if(this.callback != null) {
         this.callback.onTextureLoaded(this.type, this.id);
      }
   }
}
