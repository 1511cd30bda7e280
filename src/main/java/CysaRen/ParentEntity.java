package CysaRen;

/** A mob with a main head and two side heads, each turned on its own: the side heads' yaw and pitch by index. */
public interface ParentEntity {
    float getHeadYaw(int head);

    float getHeadPitch(int head);
}
