package CysaRen;

public interface RenderCallback extends PhysicsBody {
}
