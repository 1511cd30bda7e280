/*
 * Holds a quad's vertices with their texture coordinates and draws them through a Tessellator,
 * using one face normal taken from the first three vertices. The pixel-bound constructor assigns
 * texture coordinates corner by corner, reverse flips the winding, and the mirrored flag negates
 * the normal at draw time.
 */
package CysaRen;

import render.Tessellator;

/**
 * A textured quad of four vertices, drawn with a face normal that is flipped when the
 * quad is mirrored.
 */
public class Quad {

    public OffsetVertex[] vertices;
    public int vertexCount;
    private boolean mirrored;

    // Explicit-vertex form.
    public Quad(OffsetVertex[] vertices) {
        this.vertices = vertices;
        this.vertexCount = vertices.length;
    }

    // Texture coordinates taken from pixel bounds divided by the texture size.
    public Quad(OffsetVertex[] vertices, int u1px, int v1px, int u2px, int v2px,
                float texW, float texH) {
        this(vertices);
        float offsetU = 0.0F / texW;
        float offsetV = 0.0F / texH;

        // Corners run right-top, left-top, left-bottom, right-bottom. With u1px 0, u2px 16 and
        // texW 64, vertex 0 gets U 0.25 and vertex 1 gets U 0. The offsets are zero for any
        // nonzero texture size.
        vertices[0] = vertices[0].translate(u2px / texW - offsetU, v1px / texH + offsetV);
        vertices[1] = vertices[1].translate(u1px / texW + offsetU, v1px / texH + offsetV);
        vertices[2] = vertices[2].translate(u1px / texW + offsetU, v2px / texH - offsetV);
        vertices[3] = vertices[3].translate(u2px / texW - offsetU, v2px / texH - offsetV);
    }

    public void reverse() {
        // Builds a new array in back-to-front order, so vertexCount stays valid because the length
        // is unchanged.
        OffsetVertex[] reversed = new OffsetVertex[this.vertices.length];
        for (int i = 0; i < this.vertices.length; i++) {
            reversed[i] = this.vertices[this.vertices.length - i - 1];
        }
        this.vertices = reversed;
    }

    public void draw(Tessellator tessellator, float scale) {
        Vec3 firstEdge = this.vertices[1].base.subtract(this.vertices[0].base);
        Vec3 secondEdge = this.vertices[1].base.subtract(this.vertices[2].base);
        // The normal is (v1 - v2) cross (v1 - v0), normalized. Scale applies only to the positions
        // below, not to the texture coordinates, and exactly four vertices are sent.
        Vec3 normal = secondEdge.cross(firstEdge).normalize();

        tessellator.beginQuads();
        if (this.mirrored) {
            tessellator.setNormal(-(float) normal.x, -(float) normal.y,
                    -(float) normal.z);
        } else {
            tessellator.setNormal((float) normal.x, (float) normal.y,
                    (float) normal.z);
        }

        for (int i = 0; i < 4; i++) {
            OffsetVertex vertex = this.vertices[i];
            tessellator.addTexVertex(vertex.base.x * scale, vertex.base.y * scale,
                    vertex.base.z * scale, vertex.offsetX, vertex.offsetY);
        }
        tessellator.draw();
    }
}
