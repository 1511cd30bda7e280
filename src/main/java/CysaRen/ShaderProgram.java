package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

/**
 * A GL shader program, built from a description resource that names its vertex and fragment shader and gives its
 * uniforms (name, type, count, values) and blend state. Samplers are textures bound to units when it is applied.
 */
public class ShaderProgram {
	private static final ShaderUniform MISSING_UNIFORM = new NullRenderer();
	private final Map<String, ShaderUniform> uniforms = Maps.newLinkedHashMap();
	private final Map<String, Object> samplers = Maps.newLinkedHashMap();
	private final BlendState blendState;
	private final ResourceHandle firstShader;
	private final ResourceHandle secondShader;
	private final int handle;

	public ShaderProgram(ResourceLookup resourceLookup, String name) {
		NamespacedId location = new NamespacedId("shaders/" + name + ".json");
		InputStream inputStream = null;
		try {
			inputStream = resourceLookup.find(location).openStream();
			JsonObject json = new JsonParser().parse(IOUtils.toString(inputStream, Charsets.UTF_8)).getAsJsonObject();
			JsonArray uniformArray = JsonHelper.getJsonArrayOrDefault(json, "uniforms", (JsonArray) null);
			if (uniformArray != null) {
				int i = 0;
				for (Iterator iterator = uniformArray.iterator(); iterator.hasNext(); ++i) {
					try {
						this.addUniform((JsonElement) iterator.next());
					} catch (Exception e) {
						ShaderLoadException exception = ShaderLoadException.wrap(e);
						exception.addContext("uniforms[" + i + "]");
						throw exception;
					}
				}
			}
			this.blendState = BlendState.fromJson(JsonHelper.getJsonObjectOrDefault(json, "blend", (JsonObject) null));
			this.firstShader = ResourceHandle.load(resourceLookup, ShaderType.VERTEX, JsonHelper.getStringMember(json, "vertex"));
			this.secondShader = ResourceHandle.load(resourceLookup, ShaderType.FRAGMENT, JsonHelper.getStringMember(json, "fragment"));
			this.handle = StatusTracker.getInstance().getCount();
			StatusTracker.getInstance().unregister(this);
			for (ShaderUniform uniform : this.uniforms.values()) {
				uniform.findLocation();
			}
		} catch (Exception e) {
			ShaderLoadException exception = ShaderLoadException.wrap(e);
			exception.setFilePath(location.getPath());
			throw exception;
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
	}

	private void addUniform(JsonElement element) {
		JsonObject json = JsonHelper.getJsonObject(element, "uniform");
		String name = JsonHelper.getStringMember(json, "name");
		String typeName = JsonHelper.getStringMember(json, "type");
		int count = JsonHelper.getIntMember(json, "count");
		int type;
		if (typeName.equals("int")) {
			type = count - 1;
		} else if (typeName.equals("float")) {
			type = 3 + count;
		} else if (typeName.equals("mat2")) {
			type = 8;
		} else if (typeName.equals("mat3")) {
			type = 9;
		} else if (typeName.equals("mat4")) {
			type = 10;
		} else {
			throw new ShaderLoadException("Unknown uniform type " + typeName);
		}
		JsonArray valueArray = JsonHelper.getJsonArrayMember(json, "values");
		if (valueArray.size() != count) {
			throw new ShaderLoadException("Uniform " + name + " has " + valueArray.size() + " values for count " + count);
		}
		float[] values = new float[count];
		for (int i = 0; i < count; i++) {
			values[i] = JsonHelper.getFloat(valueArray.get(i), "value");
		}
		ShaderUniform uniform = new ShaderUniform(name, type, count, this);
		uniform.setValues(values);
		this.uniforms.put(name, uniform);
	}

	/** Deletes the GL program and lets go of its shaders. */
	public void dispose() {
		StatusTracker.getInstance().register(this);
	}

	/** Sets the texture (a render target or a GL texture id) that the named sampler reads. */
	public void addSampler(String name, Object texture) {
		this.samplers.put(name, texture);
	}

	/** The named uniform, or one that takes values and sends nothing if the program has none of that name. */
	public ShaderUniform getUniform(String name) {
		ShaderUniform uniform = this.uniforms.get(name);
		return uniform != null ? uniform : MISSING_UNIFORM;
	}

	/** Uses the program: its blend state, its samplers on texture units in order, its changed uniforms. */
	public void apply() {
		this.blendState.apply();
		client.BlendState.useProgram(this.handle);
		int unit = 0;
		for (Map.Entry<String, Object> entry : this.samplers.entrySet()) {
			client.BlendState.activeTexture(client.BlendState.texture0Unit + unit);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			Object texture = entry.getValue();
			if (texture instanceof RenderTarget) {
				((RenderTarget) texture).bindTexture();
			} else if (texture instanceof Integer) {
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, ((Integer) texture).intValue());
			}
			client.BlendState.setUniform1i(client.BlendState.getUniformLocation(this.handle, entry.getKey()), unit);
			++unit;
		}
		client.BlendState.activeTexture(client.BlendState.texture0Unit);
		for (ShaderUniform uniform : this.uniforms.values()) {
			uniform.upload();
		}
	}

	/** Stops using the program and unbinds its sampler textures. */
	public void release() {
		client.BlendState.useProgram(0);
		for (int unit = 0; unit < this.samplers.size(); ++unit) {
			client.BlendState.activeTexture(client.BlendState.texture0Unit + unit);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		}
		client.BlendState.activeTexture(client.BlendState.texture0Unit);
	}

	public int getHandle() {
		return this.handle;
	}

	public ResourceHandle getFirstShader() {
		return this.firstShader;
	}

	public ResourceHandle getSecondShader() {
		return this.secondShader;
	}
}
