/*
 * Describes a body with a position, speed, mass, size and bounding box, which can be queried for
 * collision and distance against another body. It can also interpolate a value and set its bounds
 * from a position and two angles.
 */
package CysaRen;

public interface PhysicsBody {
    double getX();

    double getY();

    float getSpeed();

    void setSpeed(float speed);

    float getMass();

    void setMass(float mass);

    boolean collidesWith(PhysicsBody other);

    double distanceTo(PhysicsBody other);

    double interpolate(double x, double y, double z);

    void setBounds(double x, double y, double z, double yaw, double pitch);

    BoundingBox getBounds();

    void setX(double x);

    double getRotation();

    boolean isActive();

    float getWidth();
}
