package CysaRen;

public interface TaskListener extends PhysicsBody {
}
