/*
 * Mutable two-dimensional point whose y holds the world Z coordinate, as the BlockPos calls show.
 * Besides plain vector arithmetic and clamping, it probes the world column at its position from
 * the top down, either for the surface height or for whether solid ground lies there.
 */
package CysaRen;

import java.util.Random;

class Vector2d {

    double x;
    double y;

    Vector2d() {
    }

    Vector2d( double x, double y ) {
        this.x = x;
        this.y = y;
    }

    double distanceTo( Vector2d other ) {
        double xx = this.x - other.x;
        double yy = this.y - other.y;
        return Math.sqrt( xx * xx + yy * yy );
    }

    /**
     * A zero-length vector divides 0 by 0 here and leaves both coordinates NaN.
     */
    void normalize() {
        double l = (double) this.length();
        this.x /= l;
        this.y /= l;
    }

    float length() {
        // The length comes back as a float, so normalize runs at float precision.
        return MathHelper.sqrt( this.x * this.x + this.y * this.y );
    }

    public void subtract( Vector2d o ) {
        this.x -= o.x;
        this.y -= o.y;
    }

    /**
     * Returns true if any coordinate was moved into the box.
     */
    public boolean clamp( double minX, double minY, double maxX, double maxY ) {
        int flag = Config.FLAG;
        boolean result = false;

        if( this.x < minX ) {
            this.x = minX;
            result = true;
        }
        // the upper bound is only tested after a lower clamp when the flag is set
        if( ( !result || flag != 0 ) && this.x > maxX ) {
            this.x = maxX;
            result = true;
        }

        if( this.y < minY ) {
            this.y = minY;
            result = true;
            if( flag == 0 ) {
                return result;
            }
        }
        if( this.y > maxY ) {
            this.y = maxY;
            result = true;
        }

        return result;
    }

    public int probeDistance( World world ) {

        // Starts at height 256 and steps down before each test, so heights 255 down to 0 are
        // checked; the result is one above the first block whose material is not cutoutState, e.g.
        // 65 for a block at 64, or 257 if all of them are.
        BlockPos pos = new BlockPos( this.x, 256.0D, this.y );
        while( pos.getY() > 0 ) {
            pos = pos.stepDown();
            if( world.getBlockState( pos ).getMaterial() != Material.cutoutState ) {
                return pos.getY() + 1;
            }
        }
        return 257;
    }

    public boolean hasObstacle( World world ) {
        int flag = Config.FLAG;
        BlockPos pos = new BlockPos( this.x, 256.0D, this.y );
        while( pos.getY() > 0 ) {
            pos = pos.stepDown();

            Material material = world.getBlockState( pos ).getMaterial();
            if( material == Material.cutoutState ) {
                if( flag != 0 ) {
                    break;
                }
                continue;
            }
            // The first block that is not cutoutState decides: true unless its material is liquid
            // or plainLayerState.
            return !material.isLiquid() && material != Material.plainLayerState;
        }
        return false;
    }

    public void randomize( Random rand, double minX, double minY, double maxX, double maxY ) {
        this.x = MathHelper.randomInRange( rand, minX, maxX );
        this.y = MathHelper.randomInRange( rand, minY, maxY );
    }
}
