/*
 * Callback that receives a position and facing angles together.
 */
package CysaRen;

public interface PoseUpdater {
	void updatePose(double x, double y, double z, float yaw, float pitch);
}
