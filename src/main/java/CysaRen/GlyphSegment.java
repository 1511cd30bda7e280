/*
 * A GlyphInfo that keeps a reference to its owning RenderHints and always reports itself as
 * missing.
 */
package CysaRen;

import java.awt.Rectangle;
import java.awt.font.GlyphVector;

class GlyphSegment extends GlyphInfo {
  final RenderHints owner;
  
  GlyphSegment(RenderHints owner, int charCode, Rectangle rectangle, GlyphVector vector, int glyphIndex, RenderHints hints) {
    super(charCode, rectangle, vector, glyphIndex, hints);
    this.owner = owner;
  }
  
  @Override
  public boolean isMissing() {
    return true;
  }
}
