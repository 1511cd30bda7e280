/*
 * Runnable that hands a profile's texture map to the loader's skin-loading method, passing the
 * owning task's callback. The skin is requested first and the cape second. Each request happens
 * only if the map holds that texture type, so an empty map loads nothing.
 */
package CysaRen;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

class SkinTextureTask implements Runnable {
	final ProfileFetchTask loader;
	final Map textures;

	SkinTextureTask(ProfileFetchTask loader, Map textures) {
		this.loader = loader;
		this.textures = textures;
	}

	@Override
	public void run() {
		try {
			if (this.textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
				this.loader.loader
						.loadSkin((MinecraftProfileTexture) this.textures.get(MinecraftProfileTexture.Type.SKIN),
								MinecraftProfileTexture.Type.SKIN, this.loader.callback);
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		try {
			if (this.textures.containsKey(MinecraftProfileTexture.Type.CAPE)) {
				this.loader.loader
						.loadSkin((MinecraftProfileTexture) this.textures.get(MinecraftProfileTexture.Type.CAPE),
								MinecraftProfileTexture.Type.CAPE, this.loader.callback);
			}

		} catch (FormattedArgumentException e) {
			throw e;
		}
	}
}
