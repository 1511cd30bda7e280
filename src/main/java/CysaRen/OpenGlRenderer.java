/*
 * Implements GlApi by forwarding nearly every call straight to the LWJGL fixed-function GL11
 * binding on the current context. Little state lives here: the viewport size recorded by
 * initViewport, which applyProjection reads, so initViewport must run first; the last colour sent,
 * with alpha already multiplied by alphaScale; and alphaScale itself. Pairing rules for begin/end,
 * list recording and push/pop are left to GL and are not checked here.
 */
package CysaRen;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.EXTSecondaryColor;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

public class OpenGlRenderer implements GlApi {
   /**
    * Set only by initViewport; applyProjection builds its projection box from these rather than
    * from its own arguments.
    */
   private int viewWidth;
   private int viewHeight;
   /**
    * Last RGBA colour passed to setColor, alpha after scaling; starts as opaque white.
    */
   private float[] color;
   /**
    * Multiplier applied to alpha on each setColor; 1 leaves alpha unchanged.
    */
   protected float alphaScale;

   public OpenGlRenderer() {
      this.color = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
      this.alphaScale = 1.0F;
   }

   @Override
   public void initViewport(int width, int height) {
      this.viewWidth = width;
      this.viewHeight = height;
      GL11.glGetString(GL11.GL_EXTENSIONS);
      // The calls that follow set up 2D drawing: texturing and alpha blending on, depth test and
      // lighting off, and the modelview matrix left current so later transforms land on it.
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glShadeModel(GL11.GL_SMOOTH);
      GL11.glDisable(GL11.GL_DEPTH_TEST);
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      GL11.glClearDepth(1.0D);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      GL11.glViewport(0, 0, width, height);
      GL11.glMatrixMode(GL11.GL_MODELVIEW);
   }

   @Override
   public void applyProjection(int width, int height) {
      GL11.glMatrixMode(GL11.GL_PROJECTION);
      GL11.glLoadIdentity();
      GL11.glOrtho(0.0D, (double)this.viewWidth, (double)this.viewHeight, 0.0D, 1.0D, -1.0D);
      GL11.glMatrixMode(GL11.GL_MODELVIEW);
      // centre the content inside the viewport
      GL11.glTranslatef((float)((this.viewWidth - width) / 2), (float)((this.viewHeight - height) / 2), 0.0F);
   }

   @Override
   public void beginPrimitive(int mode) {
      GL11.glBegin(mode);
   }

   @Override
   public void bindTexture(int target, int texture) {
      GL11.glBindTexture(target, texture);
   }

   @Override
   public void setBlendFunc(int sourceFactor, int destFactor) {
      GL11.glBlendFunc(sourceFactor, destFactor);
   }

   @Override
   public void callList(int list) {
      GL11.glCallList(list);
   }

   @Override
   public void clearBuffers(int mask) {
      GL11.glClear(mask);
   }

   @Override
   public void setClearColor(float red, float green, float blue, float alpha) {
      GL11.glClearColor(red, green, blue, alpha);
   }

   @Override
   public void setClipPlane(int plane, DoubleBuffer equation) {
      GL11.glClipPlane(plane, equation);
   }

   @Override
   public void setColor(float red, float green, float blue, float alpha) {
      alpha *= this.alphaScale;
      this.color[0] = red;
      this.color[1] = green;
      this.color[2] = blue;
      this.color[3] = alpha;
      GL11.glColor4f(red, green, blue, alpha);
   }

   @Override
   public void setColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
      GL11.glColorMask(red, green, blue, alpha);
   }

   @Override
   public void copyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border) {
      GL11.glCopyTexImage2D(target, level, internalFormat, x, y, width, height, border);
   }

   @Override
   public void deleteTextures(IntBuffer textures) {
      GL11.glDeleteTextures(textures);
   }

   @Override
   public void disable(int capability) {
      GL11.glDisable(capability);
   }

   @Override
   public void enable(int capability) {
      GL11.glEnable(capability);
   }

   @Override
   public void endPrimitive() {
      GL11.glEnd();
   }

   @Override
   public void endList() {
      GL11.glEndList();
   }

   @Override
   public int genLists(int range) {
      return GL11.glGenLists(range);
   }

   @Override
   public void getFloat(int name, FloatBuffer params) {
      GL11.glGetFloat(name, params);
   }

   @Override
   public void getInteger(int name, IntBuffer params) {
      GL11.glGetInteger(name, params);
   }

   @Override
   public void getTexImage(int target, int level, int format, int type, ByteBuffer pixels) {
      GL11.glGetTexImage(target, level, format, type, pixels);
   }

   @Override
   public void setLineWidth(float width) {
      GL11.glLineWidth(width);
   }

   @Override
   public void loadIdentity() {
      GL11.glLoadIdentity();
   }

   @Override
   public void newList(int list, int mode) {
      GL11.glNewList(list, mode);
   }

   @Override
   public void setPointSize(float size) {
      GL11.glPointSize(size);
   }

   @Override
   public void popMatrix() {
      GL11.glPopMatrix();
   }

   @Override
   public void pushMatrix() {
      GL11.glPushMatrix();
   }

   @Override
   public void readPixels(int x, int y, int width, int height, int format, int type, ByteBuffer pixels) {
      GL11.glReadPixels(x, y, width, height, format, type, pixels);
   }

   @Override
   public void rotate(float angle, float x, float y, float z) {
      GL11.glRotatef(angle, x, y, z);
   }

   @Override
   public void scale(float x, float y, float z) {
      GL11.glScalef(x, y, z);
   }

   @Override
   public void setScissor(int x, int y, int width, int height) {
      GL11.glScissor(x, y, width, height);
   }

   @Override
   public void texCoord2f(float s, float t) {
      GL11.glTexCoord2f(s, t);
   }

   @Override
   public void setTexEnv(int target, int name, int param) {
      GL11.glTexEnvi(target, name, param);
   }

   @Override
   public void translate(float x, float y, float z) {
      GL11.glTranslatef(x, y, z);
   }

   @Override
   public void vertex2f(float x, float y) {
      GL11.glVertex2f(x, y);
   }

   @Override
   public void vertex3f(float x, float y, float z) {
      GL11.glVertex3f(x, y, z);
   }

   @Override
   public void noOp() {
   }

   @Override
   public void setTexParameter(int target, int name, int param) {
      GL11.glTexParameteri(target, name, param);
   }

   @Override
   public float[] getColor() {
      return this.color;
   }

   @Override
   public void deleteLists(int list, int range) {
      GL11.glDeleteLists(list, range);
   }

   @Override
   public void setClearDepth(float depth) {
      GL11.glClearDepth((double)depth);
   }

   @Override
   public void setDepthFunc(int func) {
      GL11.glDepthFunc(func);
   }

   @Override
   public void setDepthMask(boolean flag) {
      GL11.glDepthMask(flag);
   }

   @Override
   public void setAlphaScale(float scale) {
      this.alphaScale = scale;
   }

   @Override
   public void loadMatrix(FloatBuffer matrix) {
      GL11.glLoadMatrix(matrix);
   }

   @Override
   public void genTextures(IntBuffer textures) {
      GL11.glGenTextures(textures);
   }

   @Override
   public void checkError() {
      GL11.glGetError();
   }

   @Override
   public void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels) {
      GL11.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
   }

   @Override
   public void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, ByteBuffer pixels) {
      GL11.glTexSubImage2D(target, level, xOffset, yOffset, width, height, format, type, pixels);
   }

   @Override
   public boolean supportsMirrorClamp() {
      // Reads the flag from the capabilities of the current context.
      return GLContext.getCapabilities().GL_EXT_texture_mirror_clamp;
   }

   @Override
   public boolean supportsSecondaryColor() {
      return GLContext.getCapabilities().GL_EXT_secondary_color;
   }

   @Override
   public void secondaryColor3ub(byte red, byte green, byte blue) {
      // GL offers this entry point only where the extension exists, which supportsSecondaryColor
      // reports.
      EXTSecondaryColor.glSecondaryColor3ubEXT(red, green, blue);
   }
}
