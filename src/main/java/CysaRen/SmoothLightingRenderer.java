/*
 * Computes smoothed per-corner brightness and packed light for one face of a block.
 * computeVertexColors samples, through the SmoothBlockRenderer context, the four neighbours around
 * the face, up to four diagonal corners and the centre. It averages them per corner and writes the
 * results into four-entry arrays indexed by FaceLookup corner slots. The arrays are overwritten on
 * every call, so a caller must read them before computing the next face.
 */
package CysaRen;

class SmoothLightingRenderer {
    /**
     * Per-corner brightness; the three channel arrays are always given the same value, indexed by
     * FaceLookup cornerA to cornerD.
     */
    final float[] lightRed;
    final float[] lightGreen;
    final float[] lightBlue;
    /**
     * Per-corner packed light, with two 8-bit fields at bits 0-7 and 16-23, as produced by
     * averageColor and mixColor.
     */
    final int[] colors;
    /**
     * Supplies packed light, ambient occlusion, visibility flags, shade factors and block access
     * for every sample taken here.
     */
    final SmoothBlockRenderer context;

    public SmoothLightingRenderer(SmoothBlockRenderer context) {
        this.context = context;
        this.lightRed = new float[4];
        this.lightGreen = new float[4];
        this.lightBlue = new float[4];
        this.colors = new int[4];
    }

    public void computeVertexColors(BlockState state, BlockPos pos, Facing face) {
        int flag = Config.FLAG;
        // When visibilityFlags bit 0 is set, sampling centres one block out along the face;
        // otherwise it centres on the block itself.
        BlockPos pos1 = this.context.visibilityFlags.get(0)
                ? pos.offsetByDirectionOne(face)
                : pos;

        FaceIndices indices = FaceIndices.forFace(face);
        // indices.offsets[0] to [3] pick the four neighbours around the face, and each one is
        // sampled for packed light and ambient occlusion.
        BlockPos block = pos1.offset(indices.offsets[0]);
        BlockPos side1 = pos1.offset(indices.offsets[1]);
        BlockPos side2 = pos1.offset(indices.offsets[2]);
        BlockPos side3 = pos1.offset(indices.offsets[3]);

        int light0 = this.context.getPackedLight(block);
        int light1 = this.context.getPackedLight(side1);
        int light2 = this.context.getPackedLight(side2);
        int light3 = this.context.getPackedLight(side3);

        float ao0 = this.context.getAmbientOcclusion(block);
        float ao1 = this.context.getAmbientOcclusion(side1);
        float ao2 = this.context.getAmbientOcclusion(side2);
        float ao3 = this.context.getAmbientOcclusion(side3);

        // Opacity is tested one block further along the face from each neighbour, not at the
        // neighbour itself.
        boolean opaque0 = this.context.blockAccess.getBlockState(block.offsetByDirectionOne(face)).isOpaque();
        boolean opaque1 = this.context.blockAccess.getBlockState(side1.offsetByDirectionOne(face)).isOpaque();
        boolean opaque2 = this.context.blockAccess.getBlockState(side2.offsetByDirectionOne(face)).isOpaque();
        boolean opaque3 = this.context.blockAccess.getBlockState(side3.offsetByDirectionOne(face)).isOpaque();

        // A diagonal corner is sampled only when one of its two sides is not opaque (light can reach it).
        float cornerAo02;
        int cornerLight02;
        corner02:
        {
            if (!opaque2 || !opaque0) {
                BlockPos corner = block.offset(indices.offsets[2]);
                cornerAo02 = this.context.getAmbientOcclusion(corner);
                cornerLight02 = this.context.getPackedLight(corner);
                if (flag == 0) {
                    break corner02;
                }
            }
            cornerAo02 = ao0;
            cornerLight02 = light0;
        }

        float cornerAo03;
        int cornerLight03;
        corner03:
        {
            if (!opaque3 || !opaque0) {
                BlockPos corner = block.offset(indices.offsets[3]);
                cornerAo03 = this.context.getAmbientOcclusion(corner);
                cornerLight03 = this.context.getPackedLight(corner);
                if (flag == 0) {
                    break corner03;
                }
            }
            cornerAo03 = ao0;
            cornerLight03 = light0;
        }

        float cornerAo12;
        int cornerLight12;
        corner12:
        {
            // Diagonals taken off neighbour 1 fall back to ao1 and light1 instead of the
            // neighbour-0 values.
            if (!opaque2 || !opaque1) {
                BlockPos corner = side1.offset(indices.offsets[2]);
                cornerAo12 = this.context.getAmbientOcclusion(corner);
                cornerLight12 = this.context.getPackedLight(corner);
                if (flag == 0) {
                    break corner12;
                }
            }
            cornerAo12 = ao1;
            cornerLight12 = light1;
        }

        float cornerAo13;
        int cornerLight13;
        corner13:
        {
            if (!opaque3 || !opaque1) {
                BlockPos corner = side1.offset(indices.offsets[3]);
                cornerAo13 = this.context.getAmbientOcclusion(corner);
                cornerLight13 = this.context.getPackedLight(corner);
                if (flag == 0) {
                    break corner13;
                }
            }
            cornerAo13 = ao1;
            cornerLight13 = light1;
        }

        // When bit 0 is clear, pos1 equals pos, so both branches sample the block that the
        // neighbours were measured around.
        int centerLight = this.context.visibilityFlags.get(0)
                ? this.context.getPackedLight(pos1)
                : this.context.getPackedLight(pos);
        float centerAo = this.context.visibilityFlags.get(0)
                ? this.context.getAmbientOcclusion(pos1)
                : this.context.getAmbientOcclusion(pos);
        FaceLookup faces = FaceLookup.forFace(face);

        float vertexAo0;
        float vertexAo1;
        float vertexAo2;
        float vertexAo3;
        // Each corner averages its two neighbours, the diagonal between them and the centre: ao3
        // 1.0, ao0 1.0, cornerAo03 0.2 and centerAo 1.0 give 3.2 * 0.25 = 0.8. This plain path is
        // taken unless bit 1 is set and the face layout is uniform.
        if (!(this.context.visibilityFlags.get(1) && indices.uniform)) {
            vertexAo0 = (ao3 + ao0 + cornerAo03 + centerAo) * 0.25F;
            vertexAo1 = (ao2 + ao0 + cornerAo02 + centerAo) * 0.25F;
            vertexAo2 = (ao2 + ao1 + cornerAo12 + centerAo) * 0.25F;
            vertexAo3 = (ao3 + ao1 + cornerAo13 + centerAo) * 0.25F;
            // Packed light for each corner uses the same four sources as its brightness, paired
            // the same way.
            this.colors[faces.cornerA] = this.averageColor(light3, light0, cornerLight03, centerLight);
            this.colors[faces.cornerB] = this.averageColor(light2, light0, cornerLight02, centerLight);
            this.colors[faces.cornerC] = this.averageColor(light2, light1, cornerLight12, centerLight);
            this.colors[faces.cornerD] = this.averageColor(light3, light1, cornerLight13, centerLight);

            this.lightRed[faces.cornerA] = this.lightGreen[faces.cornerA] = this.lightBlue[faces.cornerA] = vertexAo0;
            this.lightRed[faces.cornerB] = this.lightGreen[faces.cornerB] = this.lightBlue[faces.cornerB] = vertexAo1;
            this.lightRed[faces.cornerC] = this.lightGreen[faces.cornerC] = this.lightBlue[faces.cornerC] = vertexAo2;
            this.lightRed[faces.cornerD] = this.lightGreen[faces.cornerD] = this.lightBlue[faces.cornerD] = vertexAo3;
            // With Config.FLAG nonzero, the weighted path below also runs and replaces these
            // results.
            if (flag == 0) {
                return;
            }
        }

        // Weighted path: each final corner blends all four averaged corner values. Each value is
        // weighted by the product of two context.shades entries, chosen by that corner's sideA to
        // sideD index list.
        vertexAo0 = (ao3 + ao0 + cornerAo03 + centerAo) * 0.25F;
        vertexAo1 = (ao2 + ao0 + cornerAo02 + centerAo) * 0.25F;
        vertexAo2 = (ao2 + ao1 + cornerAo12 + centerAo) * 0.25F;
        vertexAo3 = (ao3 + ao1 + cornerAo13 + centerAo) * 0.25F;

        this.lightRed[faces.cornerA] = this.lightGreen[faces.cornerA] = this.lightBlue[faces.cornerA] = (float) (vertexAo0
                * this.context.shades[indices.sideA[0].index]
                * this.context.shades[indices.sideA[1].index]
                + vertexAo1 * this.context.shades[indices.sideA[2].index] * this.context.shades[indices.sideA[3].index]
                + vertexAo2 * this.context.shades[indices.sideA[4].index] * this.context.shades[indices.sideA[5].index]
                + vertexAo3 * this.context.shades[indices.sideA[6].index] * this.context.shades[indices.sideA[7].index]);

        this.lightRed[faces.cornerB] = this.lightGreen[faces.cornerB] = this.lightBlue[faces.cornerB] = (float) (vertexAo0
                * this.context.shades[indices.sideB[0].index]
                * this.context.shades[indices.sideB[1].index]
                + vertexAo1 * this.context.shades[indices.sideB[2].index] * this.context.shades[indices.sideB[3].index]
                + vertexAo2 * this.context.shades[indices.sideB[4].index] * this.context.shades[indices.sideB[5].index]
                + vertexAo3 * this.context.shades[indices.sideB[6].index] * this.context.shades[indices.sideB[7].index]);

        this.lightRed[faces.cornerC] = this.lightGreen[faces.cornerC] = this.lightBlue[faces.cornerC] = (float) (vertexAo0
                * this.context.shades[indices.sideC[0].index]
                * this.context.shades[indices.sideC[1].index]
                + vertexAo1 * this.context.shades[indices.sideC[2].index] * this.context.shades[indices.sideC[3].index]
                + vertexAo2 * this.context.shades[indices.sideC[4].index] * this.context.shades[indices.sideC[5].index]
                + vertexAo3 * this.context.shades[indices.sideC[6].index] * this.context.shades[indices.sideC[7].index]);

        this.lightRed[faces.cornerD] = this.lightGreen[faces.cornerD] = this.lightBlue[faces.cornerD] = (float) (vertexAo0
                * this.context.shades[indices.sideD[0].index]
                * this.context.shades[indices.sideD[1].index]
                + vertexAo1 * this.context.shades[indices.sideD[2].index] * this.context.shades[indices.sideD[3].index]
                + vertexAo2 * this.context.shades[indices.sideD[4].index] * this.context.shades[indices.sideD[5].index]
                + vertexAo3 * this.context.shades[indices.sideD[6].index] * this.context.shades[indices.sideD[7].index]);

        // The packed light uses the same weights as the brightness, so both are blended alike per
        // corner.
        int averaged0 = this.averageColor(light3, light0, cornerLight03, centerLight);
        int averaged1 = this.averageColor(light2, light0, cornerLight02, centerLight);
        int averaged2 = this.averageColor(light2, light1, cornerLight12, centerLight);
        int averaged3 = this.averageColor(light3, light1, cornerLight13, centerLight);
        this.colors[faces.cornerA] = this.mixColor(
                averaged0,
                averaged1,
                averaged2,
                averaged3,
                this.context.shades[indices.sideA[0].index] * this.context.shades[indices.sideA[1].index],
                this.context.shades[indices.sideA[2].index] * this.context.shades[indices.sideA[3].index],
                this.context.shades[indices.sideA[4].index] * this.context.shades[indices.sideA[5].index],
                this.context.shades[indices.sideA[6].index] * this.context.shades[indices.sideA[7].index]);
        this.colors[faces.cornerB] = this.mixColor(
                averaged0,
                averaged1,
                averaged2,
                averaged3,
                this.context.shades[indices.sideB[0].index] * this.context.shades[indices.sideB[1].index],
                this.context.shades[indices.sideB[2].index] * this.context.shades[indices.sideB[3].index],
                this.context.shades[indices.sideB[4].index] * this.context.shades[indices.sideB[5].index],
                this.context.shades[indices.sideB[6].index] * this.context.shades[indices.sideB[7].index]);
        this.colors[faces.cornerC] = this.mixColor(
                averaged0,
                averaged1,
                averaged2,
                averaged3,
                this.context.shades[indices.sideC[0].index] * this.context.shades[indices.sideC[1].index],
                this.context.shades[indices.sideC[2].index] * this.context.shades[indices.sideC[3].index],
                this.context.shades[indices.sideC[4].index] * this.context.shades[indices.sideC[5].index],
                this.context.shades[indices.sideC[6].index] * this.context.shades[indices.sideC[7].index]);
        this.colors[faces.cornerD] = this.mixColor(
                averaged0,
                averaged1,
                averaged2,
                averaged3,
                this.context.shades[indices.sideD[0].index] * this.context.shades[indices.sideD[1].index],
                this.context.shades[indices.sideD[2].index] * this.context.shades[indices.sideD[3].index],
                this.context.shades[indices.sideD[4].index] * this.context.shades[indices.sideD[5].index],
                this.context.shades[indices.sideD[6].index] * this.context.shades[indices.sideD[7].index]);
    }

    /**
     * Any of the first three samples that is zero takes the centre's value c4. Precedence gives
     * ((sum) >> 2) & 0xFF00FF, and the mask drops the bits the shift moves from the upper field
     * into bits 14-15. For example, c1 0 with c2, c3 and c4 at 0x00F000F0 sums to 0x03C003C0 and
     * yields 0x00F000F0.
     */
    private int averageColor(int c1, int c2, int c3, int c4) {
        if (c1 == 0) {
            c1 = c4;
        }

        if (c2 == 0) {
            c2 = c4;
        }

        if (c3 == 0) {
            c3 = c4;
        }

        return c1 + c2 + c3 + c4 >> 2 & 16711935;
    }

    private int mixColor(int c1, int c2, int c3, int c4, double m1, double m2, double m3, double m4) {
        // Takes the field at bits 16-23 of each input, sums the fields with weights m1 to m4,
        // truncates to int and keeps the low 8 bits. Four fields of 240 with weights of 0.25 give
        // 240.
        int high = (int)((double)(c1 >> 16 & 0xFF) * m1
                + (double)(c2 >> 16 & 0xFF) * m2
                + (double)(c3 >> 16 & 0xFF) * m3
                + (double)(c4 >> 16 & 0xFF) * m4)
                & 0xFF;
        // The field at bits 0-7 is blended the same way, and the two results are repacked at bits
        // 16-23 and 0-7.
        int low = (int)((double)(c1 & 0xFF) * m1
                + (double)(c2 & 0xFF) * m2
                + (double)(c3 & 0xFF) * m3
                + (double)(c4 & 0xFF) * m4)
                & 0xFF;
        return high << 16 | low;
    }
}
