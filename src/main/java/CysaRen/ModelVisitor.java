package CysaRen;

public interface ModelVisitor extends WorldEventListener {
   void visitFirst(LongDataPacket packet);

   void visitSecond(StatusRequestPacket adapter);
}
