package CysaRen;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * The GL calls of the 2D toolkit, so that they can be made through another implementation than plain OpenGL.
 */
public interface GlApi {
	void initViewport(int width, int height);
	void applyProjection(int width, int height);
	void beginPrimitive(int mode);
	void bindTexture(int target, int texture);
	void setBlendFunc(int sourceFactor, int destFactor);
	void callList(int list);
	void clearBuffers(int mask);
	void setClearColor(float red, float green, float blue, float alpha);
	void setClipPlane(int plane, DoubleBuffer equation);
	void setColor(float red, float green, float blue, float alpha);
	void setColorMask(boolean red, boolean green, boolean blue, boolean alpha);
	void copyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border);
	void deleteTextures(IntBuffer textures);
	void disable(int capability);
	void enable(int capability);
	void endPrimitive();
	void endList();
	int genLists(int range);
	void getFloat(int name, FloatBuffer params);
	void getInteger(int name, IntBuffer params);
	void getTexImage(int target, int level, int format, int type, ByteBuffer pixels);
	void setLineWidth(float width);
	void loadIdentity();
	void newList(int list, int mode);
	void setPointSize(float size);
	void popMatrix();
	void pushMatrix();
	void readPixels(int x, int y, int width, int height, int format, int type, ByteBuffer pixels);
	void rotate(float angle, float x, float y, float z);
	void scale(float x, float y, float z);
	void setScissor(int x, int y, int width, int height);
	void texCoord2f(float s, float t);
	void setTexEnv(int target, int name, int param);
	void translate(float x, float y, float z);
	void vertex2f(float x, float y);
	void vertex3f(float x, float y, float z);
	void noOp();
	void setTexParameter(int target, int name, int param);
	float[] getColor();
	void deleteLists(int list, int range);
	void setClearDepth(float depth);
	void setDepthFunc(int func);
	void setDepthMask(boolean flag);
	void setAlphaScale(float scale);
	void loadMatrix(FloatBuffer matrix);
	void genTextures(IntBuffer textures);
	void checkError();
	void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels);
	void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, ByteBuffer pixels);
	boolean supportsMirrorClamp();
	boolean supportsSecondaryColor();
	void secondaryColor3ub(byte red, byte green, byte blue);
}
