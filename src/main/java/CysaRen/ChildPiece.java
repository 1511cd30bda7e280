/*
 * A walled room piece whose origin is the linked temple piece's origin when one is set, and its
 * own otherwise.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ChildPiece extends WalledRoomPiece {
   public SlotLimit roomHolder;
   public List pieces = Lists.newArrayList();
   public DesertTemplePiece templePiece;

   public ChildPiece() {
   }

   public ChildPiece(int type, Random random, int x, int z) {
      // The type argument is not used; zero is passed to the parent.
      super(0, random, x, z);
   }

   @Override
   public BlockPos getOrigin() {
      return this.templePiece != null ? this.templePiece.getOrigin() : super.getOrigin();
   }
}
