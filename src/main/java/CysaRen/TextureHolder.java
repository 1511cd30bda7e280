package CysaRen;

/**
 * The part of a glyph page texture that holds one glyph (see {@link GlyphInfo#setTexture}).
 */
public interface TextureHolder {
}
