/*
 * Callback that receives a profile texture type and a NamespacedId.
 */
package CysaRen;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public abstract interface TextureListener
{
	public abstract void onTextureLoaded(MinecraftProfileTexture.Type type, NamespacedId id);
}
