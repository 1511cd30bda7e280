/*
 * Packs one quad into 28 ints, four vertices of seven each. The contact's two corner vectors
 * become a bounds array and its depth becomes an opaque gray; a per-facing vertex order then tells
 * writeVertex which bound each corner takes on each axis.
 */
package CysaRen;

import javax.vecmath.Vector3f;

public class BlockModelBaker
{
	/**
	 * These six constants map each min or max axis bound to the Facing whose index holds it in the
	 * bounds array.
	 */
	static final Facing MIN_X_INDEX = Facing.WEST;
	static final Facing MIN_Z_INDEX = Facing.NORTH;
	static final Facing MIN_Y_INDEX = Facing.DOWN;
	static final Facing MAX_X_INDEX = Facing.EAST;
	static final Facing MAX_Z_INDEX = Facing.SOUTH;
	static final Facing MAX_Y_INDEX = Facing.UP;

	public static int[] bakeQuads( ContactInfo info )
	{
		int loopFlag = Config.controlFlag;
		float[] bounds = cornersToFloats( info.getPoint(), info.getNormal() );
		int color = grayToArgb( info.getDepth() );
		FaceVertexOrder vertexOrder = FaceVertexOrder.forFacing( info.getBodyA() );
		// Four vertices at a stride of 7; writeVertex fills slots 0 to 5 of each stride, so slot 6
		// stays 0.
		int[] data = new int[28];
		for( int vertex = 0; vertex < 4; ++vertex )
		{
			writeVertex( data, vertex, vertexOrder.getVertex( vertex ), info.getMaterial(), bounds, color );
			// a set control flag stops after the first vertex
			if( loopFlag != 0 )
			{
				break;
			}
		}
		return data;
	}

	private static float[] cornersToFloats( Vector3f from, Vector3f to )
	{
		float[] bounds = new float[Facing.values().length];
		// Each coordinate is scaled by 1/16, so 8 becomes 0.5; from fills the three min slots and
		// to fills the three max slots.
		bounds[ MIN_X_INDEX.getIndex() ] = from.x / 16.0F;
		bounds[ MIN_Y_INDEX.getIndex() ] = from.y / 16.0F;
		bounds[ MIN_Z_INDEX.getIndex() ] = from.z / 16.0F;
		bounds[ MAX_X_INDEX.getIndex() ] = to.x / 16.0F;
		bounds[ MAX_Y_INDEX.getIndex() ] = to.y / 16.0F;
		bounds[ MAX_Z_INDEX.getIndex() ] = to.z / 16.0F;
		return bounds;
	}

	private static int grayToArgb( float brightness )
	{
		// For example, 0.5 gives 127 and so 0xFF7F7F7F, while 1.2 gives 306, which is clamped to
		// 255; alpha is always 0xFF.
		int level = MathHelper.clamp( (int)( brightness * 255.0F ) , 0, 255 );
		return 0xFF000000 | level << 16 | level << 8 | level;
	}

	private static void writeVertex( int[] data, int vertex, VertexCorner position, FaceUv uv, float[] bounds, int color )
	{
		int offset = vertex * 7;
		// blockX, blockY and blockZ are indices into bounds, so each corner picks the min or max
		// value on each axis.
		data[offset] = Float.floatToRawIntBits( bounds[position.blockX] );
		data[offset + 1] = Float.floatToRawIntBits( bounds[position.blockY] );
		data[offset + 2] = Float.floatToRawIntBits( bounds[position.blockZ] );
		data[offset + 3] = color;
		data[offset + 4] = Float.floatToRawIntBits( uv.getU( vertex ) );
		data[offset + 4 + 1] = Float.floatToRawIntBits( uv.getV( vertex ) );		
	}
}
