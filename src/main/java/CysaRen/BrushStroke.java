/*
 * Outlines any shape as a wavy brush line: curves are flattened into straight segments, points are
 * dropped along them at a fixed spacing and pushed alternately to either side, and the zigzag path
 * this builds is then outlined by a BasicStroke. Spacing, offset, width and join come from style,
 * and the leftover distance carries from one segment to the next so spacing stays even around
 * corners.
 */
package CysaRen;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

class BrushStroke implements Stroke {
   private static final float DEFAULT_WIDTH = 1.0F;
   final TuningOptions style;

   private BrushStroke(TuningOptions style) {
      this.style = style;
   }

   @Override
   public Shape createStrokedShape(Shape shape) {
      boolean flag = ColorUtil.flag;
      GeneralPath path = new GeneralPath();
      // Flattening turns curves into lines, so only move, line and close segments reach the
      // switch.
      PathIterator iterator = new FlatteningPathIterator(shape.getPathIterator(null), 1.0D);
      float[] coords = new float[6];
      float moveX = 0.0F;
      float moveY = 0.0F;
      float lastX = 0.0F;
      float lastY = 0.0F;
      float endX = 0.0F;
      float endY = 0.0F;
      int count = 0;
      // Distance left along the current segment before the next point; set to half the spacing
      // after each move.
      float next = 0.0F;
      // Parity picks the side each point is pushed to.
      int phase = 0;
      boolean checkDone = !flag;

      while(true) {
         if (checkDone) {
            if (iterator.isDone()) {
               // Cap 2 is BasicStroke.CAP_SQUARE.
               return (new BasicStroke(this.style.getWidth(), 2, this.style.getJoin())).createStrokedShape(path);
            }

            checkDone = false;
            continue;
         }

         int type = iterator.currentSegment(coords);
         segment: {
            line: {
               switch(type) {
               case 0:
                  moveX = lastX = coords[0];
                  moveY = lastY = coords[1];
                  path.moveTo(moveX, moveY);
                  next = TuningOptions.radiusOf(this.style) / 2.0F;
                  if (flag) {
                     break;
                  }
                  break segment;
               case 1:
                  break line;
               case 4:
                  break;
               default:
                  break segment;
               }

               // A closing segment runs back to the start of the subpath.
               coords[0] = moveX;
               coords[1] = moveY;
            }

            float thisX = coords[0];
            float thisY = coords[1];
            float dx = thisX - lastX;
            float dy = thisY - lastY;
            float distance = (float)Math.sqrt((double)(dx * dx + dy * dy));
            // With spacing 10 and a fresh 25-long segment, points land at 5, 15 and 25, next ends
            // at 35 and becomes 10 after the subtraction below, so the next segment's first point
            // lies 10 in.
            if (distance >= next) {
               float scale = 1.0F / distance;
               boolean checkNext = !flag;

               // Places points at fixed spacing, alternating to either side of the segment.
               while(true) {
                  if (checkNext) {
                     if (!(distance >= next)) {
                        break;
                     }

                     checkNext = false;
                  } else {
                     float x = lastX + next * dx * scale;
                     float y = lastY + next * dy * scale;
                     offset: {
                        if ((phase & 1) == 0) {
                           // (dy, -dx) times scale is the segment's unit normal, scaled by
                           // strengthOf for the offset.
                           path.lineTo(x + TuningOptions.strengthOf(this.style) * dy * scale, y - TuningOptions.strengthOf(this.style) * dx * scale);
                           if (!flag) {
                              break offset;
                           }
                        }

                        path.lineTo(x - TuningOptions.strengthOf(this.style) * dy * scale, y + TuningOptions.strengthOf(this.style) * dx * scale);
                     }

                     next += TuningOptions.radiusOf(this.style);
                     ++phase;
                     checkNext = true;
                  }
               }
            }

            next -= distance;
            lastX = thisX;
            lastY = thisY;
            // Closed only after points are laid along the leg back to the start.
            if (type == 4) {
               path.closePath();
            }
         }

         iterator.next();
         checkDone = true;
      }
   }

   BrushStroke(TuningOptions style, BrushStroke marker) {
      this(style);
   }
}
