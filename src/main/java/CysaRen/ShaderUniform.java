package CysaRen;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.vecmath.Matrix4f;

import org.lwjgl.BufferUtils;

/**
 * A uniform of a shader program. Type 0-3 holds 1-4 ints, 4-7 holds 1-4 floats, 8-10 is a 2x2, 3x3 or 4x4 matrix
 * (given row by row); count is the number of values it holds. Values set are sent to GL when the program is applied.
 */
public class ShaderUniform {
	private final String name;
	private final int type;
	private final int count;
	private final ShaderProgram program;
	private final IntBuffer intValues;
	private final FloatBuffer floatValues;
	private int location = -1;
	private boolean dirty;

	public ShaderUniform(String name, int type, int count, ShaderProgram program) {
		this.name = name;
		this.type = type;
		this.count = count;
		this.program = program;
		if (type <= 3) {
			this.intValues = BufferUtils.createIntBuffer(count);
			this.floatValues = null;
		} else {
			this.intValues = null;
			this.floatValues = BufferUtils.createFloatBuffer(count);
		}
	}

	public String getName() {
		return this.name;
	}

	/** Looks up where the linked program keeps this uniform. */
	public void findLocation() {
		this.location = client.BlendState.getUniformLocation(this.program.getHandle(), this.name);
	}

	private void put(float... values) {
		for (int i = 0; i < values.length && i < this.count; i++) {
			if (this.intValues != null) {
				this.intValues.put(i, (int) values[i]);
			} else {
				this.floatValues.put(i, values[i]);
			}
		}
		this.dirty = true;
	}

	public void setScale(final float scale) {
		this.put(scale);
	}

	public void setOffset(final float x, final float y) {
		this.put(x, y);
	}

	public void setTranslation(final float x, final float y, final float z) {
		this.put(x, y, z);
	}

	public void setRotation(final float x, final float y, final float z, final float w) {
		this.put(x, y, z, w);
	}

	public void setColor(final float red, final float green, final float blue, final float alpha) {
		this.put(red, green, blue, alpha);
	}

	public void setViewport(final int x, final int y, final int width, final int height) {
		this.put(x, y, width, height);
	}

	public void setValues(final float[] values) {
		this.put(values);
	}

	public void setMatrix(final float m00, final float m01, final float m02, final float m03, final float m10, final float m11, final float m12, final float m13, final float m20, final float m21, final float m22, final float m23, final float m30, final float m31, final float m32, final float m33) {
		this.put(m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
	}

	public void setTransform(final Matrix4f matrix4f) {
		this.setMatrix(matrix4f.m00, matrix4f.m01, matrix4f.m02, matrix4f.m03, matrix4f.m10, matrix4f.m11, matrix4f.m12, matrix4f.m13, matrix4f.m20, matrix4f.m21, matrix4f.m22, matrix4f.m23, matrix4f.m30, matrix4f.m31, matrix4f.m32, matrix4f.m33);
	}

	/** Sends the values to GL if they changed since last time; the program must be in use. */
	public void upload() {
		if (!this.dirty) {
			return;
		}
		this.dirty = false;
		switch (this.type) {
			case 0:
				client.BlendState.setUniform1(this.location, this.intValues);
				break;
			case 1:
				client.BlendState.setUniform2(this.location, this.intValues);
				break;
			case 2:
				client.BlendState.setUniform3(this.location, this.intValues);
				break;
			case 3:
				client.BlendState.setUniform4(this.location, this.intValues);
				break;
			case 4:
				client.BlendState.setUniform1(this.location, this.floatValues);
				break;
			case 5:
				client.BlendState.setUniform2(this.location, this.floatValues);
				break;
			case 6:
				client.BlendState.setUniform3(this.location, this.floatValues);
				break;
			case 7:
				client.BlendState.setUniform4(this.location, this.floatValues);
				break;
			case 8:
				client.BlendState.setUniformMatrix2(this.location, true, this.floatValues);
				break;
			case 9:
				client.BlendState.setUniformMatrix3(this.location, true, this.floatValues);
				break;
			default:
				client.BlendState.setUniformMatrix4(this.location, true, this.floatValues);
		}
	}
}
