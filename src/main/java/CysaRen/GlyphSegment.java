package CysaRen;

import java.awt.Rectangle;
import java.awt.font.GlyphVector;

class GlyphSegment extends GlyphInfo {
  final RenderHints owner;
  
  GlyphSegment(RenderHints paramRenderHints, int paramInt1, Rectangle paramRectangle, GlyphVector paramGlyphVector, int paramInt2, RenderHints paramRenderHints1) {
    super(paramInt1, paramRectangle, paramGlyphVector, paramInt2, paramRenderHints1);
    this.owner = paramRenderHints;
  }
  
  @Override
  public boolean isMissing() {
    return true;
  }
}
