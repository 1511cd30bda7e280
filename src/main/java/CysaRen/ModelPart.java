package CysaRen;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import render.Tessellator;

/**
 * One movable part of an entity model: boxes around a rotation point, turned by three angles and
 * drawn through a display list built on first use. Children are drawn in this part's frame.
 */
public class ModelPart {
   public float textureWidth;
   public float textureHeight;
   private int textureOffsetX;
   private int textureOffsetY;
   public float rotationPointX;
   public float rotationPointY;
   public float rotationPointZ;
   public float rotateAngleX;
   public float rotateAngleY;
   public float rotateAngleZ;
   private boolean compiled;
   private int displayList;
   public boolean mirrored;
   public boolean showModel;
   public boolean isHidden;
   public List cubeList;
   public List childModels;
   public final String boxName;
   private SpawnConfig baseModel;
   public float offsetX;
   public float offsetY;
   public float offsetZ;

   public ModelPart(SpawnConfig model, String name) {
      this.textureWidth = 64.0F;
      this.textureHeight = 32.0F;
      this.showModel = true;
      this.cubeList = new ArrayList();
      this.baseModel = model;
      model.parts.add(this);
      this.boxName = name;
      this.setTextureSize(model.textureWidth, model.textureHeight);
   }

   public ModelPart(SpawnConfig model) {
      this(model, (String)null);
   }

   public ModelPart(SpawnConfig model, int textureOffsetX, int textureOffsetY) {
      this(model);
      this.setTextureOffset(textureOffsetX, textureOffsetY);
   }

   public void addChild(ModelPart child) {
      if(this.childModels == null) {
         this.childModels = new ArrayList();
      }

      this.childModels.add(child);
   }

   public ModelPart setTextureOffset(int x, int y) {
      this.textureOffsetX = x;
      this.textureOffsetY = y;
      return this;
   }

   /**
    * Adds a box whose texture offset is the one the model registered under this part's name and the
    * box name.
    */
   public ModelPart addBox(String name, float x, float y, float z, int width, int height, int depth) {
      name = this.boxName + "." + name;
      CellPosition offset = this.baseModel.getTextureOffset(name);
      this.setTextureOffset(offset.column, offset.row);
      this.cubeList.add((new ModelBoxPiece(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F)).setLabel(name));
      return this;
   }

   public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
      this.cubeList.add(new ModelBoxPiece(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
      return this;
   }

   public void addBox(float x, float y, float z, int width, int height, int depth, float inflate) {
      this.cubeList.add(new ModelBoxPiece(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, inflate));
   }

   public void addSimpleBox(float x, float y, float z, int width, int height, int depth) {
      this.addBox(x, y, z, width, height, depth, 0.0F);
   }

   public void setRotationPoint(float x, float y, float z) {
      this.rotationPointX = x;
      this.rotationPointY = y;
      this.rotationPointZ = z;
   }

   public void render(float scale) {
      if(!this.isHidden && this.showModel) {
         if(!this.compiled) {
            this.compileDisplayList(scale);
         }

         GL11.glTranslatef(this.offsetX, this.offsetY, this.offsetZ);
         this.drawTransformed(scale, true);
         GL11.glTranslatef(-this.offsetX, -this.offsetY, -this.offsetZ);
      }
   }

   /**
    * Same placement as render, but the boxes are drawn straight through the tessellator each time
    * instead of from the display list.
    */
   public void renderNoList(float scale) {
      if(!this.isHidden && this.showModel) {
         GL11.glTranslatef(this.offsetX, this.offsetY, this.offsetZ);
         this.drawTransformed(scale, false);
         GL11.glTranslatef(-this.offsetX, -this.offsetY, -this.offsetZ);
      }
   }

   private void drawTransformed(float scale, boolean useList) {
      if(this.rotateAngleX == 0.0F && this.rotateAngleY == 0.0F && this.rotateAngleZ == 0.0F) {
         if(this.rotationPointX == 0.0F && this.rotationPointY == 0.0F && this.rotationPointZ == 0.0F) {
            this.drawBoxes(scale, useList);
            this.renderChildren(scale);
         } else {
            GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
            this.drawBoxes(scale, useList);
            this.renderChildren(scale);
            GL11.glTranslatef(-this.rotationPointX * scale, -this.rotationPointY * scale, -this.rotationPointZ * scale);
         }
      } else {
         GL11.glPushMatrix();
         GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
         if(this.rotateAngleZ != 0.0F) {
            GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
         }

         if(this.rotateAngleY != 0.0F) {
            GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
         }

         if(this.rotateAngleX != 0.0F) {
            GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
         }

         this.drawBoxes(scale, useList);
         this.renderChildren(scale);
         GL11.glPopMatrix();
      }
   }

   private void drawBoxes(float scale, boolean useList) {
      if(useList) {
         GL11.glCallList(this.displayList);
      } else {
         Tessellator tessellator = Tessellator.instance;
         for(int i = 0; i < this.cubeList.size(); ++i) {
            ((ModelBoxPiece)this.cubeList.get(i)).render(tessellator, scale);
         }
      }
   }

   private void renderChildren(float scale) {
      if(this.childModels != null) {
         for(int i = 0; i < this.childModels.size(); ++i) {
            ((ModelPart)this.childModels.get(i)).render(scale);
         }
      }
   }

   /**
    * Applies this part's placement to the current matrix, so that something held by the part (an
    * item in a hand) is drawn where the part is.
    */
   public void postRender(float scale) {
      if(!this.isHidden && this.showModel) {
         if(!this.compiled) {
            this.compileDisplayList(scale);
         }

         if(this.rotateAngleX == 0.0F && this.rotateAngleY == 0.0F && this.rotateAngleZ == 0.0F) {
            if(this.rotationPointX != 0.0F || this.rotationPointY != 0.0F || this.rotationPointZ != 0.0F) {
               GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
            }
         } else {
            GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
            if(this.rotateAngleZ != 0.0F) {
               GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
            }

            if(this.rotateAngleY != 0.0F) {
               GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
            }

            if(this.rotateAngleX != 0.0F) {
               GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
            }
         }
      }
   }

   private void compileDisplayList(float scale) {
      this.displayList = DisplayListCache.createList(1);
      GL11.glNewList(this.displayList, GL11.GL_COMPILE);
      Tessellator tessellator = Tessellator.instance;

      for(int i = 0; i < this.cubeList.size(); ++i) {
         ((ModelBoxPiece)this.cubeList.get(i)).render(tessellator, scale);
      }

      GL11.glEndList();
      this.compiled = true;
   }

   public ModelPart setTextureSize(int width, int height) {
      this.textureWidth = (float)width;
      this.textureHeight = (float)height;
      return this;
   }
}
