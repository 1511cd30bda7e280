/*
 * Holds Point3D nodes in an array-backed binary min-heap ordered by fCost, and writes each node's
 * slot into its heapIndex. That index lets update re-sift a node in place after its cost changes.
 * add puts a node at the end and sifts it up; poll removes the root and sifts the last node down
 * from the top. poll sets a removed node's heapIndex to -1, and add rejects any node whose
 * heapIndex is zero or more.
 */
package CysaRen;

public class PriorityHeap {
   /**
    * Starts with 1024 slots; add doubles the array when it is full.
    */
   private Point3D[] heap = new Point3D[1024];
   private int size;
   private static final String errorMessage;

   public Point3D add(Point3D point) {
      if(point.heapIndex >= 0) {
         throw new IllegalStateException(errorMessage);
      } else if(this.size == this.heap.length) {
         // Doubles the capacity, for example from 1024 to 2048 slots, and copies the live entries
         // across.
         Point3D[] grown = new Point3D[this.size << 1];
         System.arraycopy(this.heap, 0, grown, 0, this.size);
         this.heap = grown;
      }

      this.heap[this.size] = point;
      point.heapIndex = this.size;
      // Sifts from the old size and then increments it, so a node added when size is 3 starts at
      // slot 3 and size becomes 4.
      this.siftUp(this.size++);
      return point;
   }

   /**
    * Only resets the count; the array keeps its grown capacity.
    */
   public void clear() {
      this.size = 0;
   }

   public Point3D poll() {
      Point3D first = this.heap[0];
      // Moves the last node to the root. On an empty heap size drops to -1 and the array access
      // throws.
      this.heap[0] = this.heap[--this.size];
      this.heap[this.size] = null;
      if(this.size > 0) {
         this.siftDown(0);
      }

      first.heapIndex = -1;
      return first;
   }

   public void update(Point3D point, float newFCost) {
      float oldFCost = point.fCost;
      point.fCost = newFCost;
      // A lower cost can only move the node toward the root, and any other cost only away from it.
      // An equal cost runs siftDown, which stops at once unless a child is strictly cheaper.
      if(newFCost < oldFCost) {
         this.siftUp(point.heapIndex);
      } else {
         this.siftDown(point.heapIndex);
      }

   }

   private void siftUp(int index) {
      Point3D point = this.heap[index];
      float cost = point.fCost;

      while(index > 0) {
         // The parent of slot i is (i - 1) / 2, so slots 5 and 6 both have parent 2.
         int parentIndex = index - 1 >> 1;
         Point3D parent = this.heap[parentIndex];
         // Strict comparison leaves a node with the same cost as its parent below it.
         if(!(cost < parent.fCost)) {
            break;
         }

         this.heap[index] = parent;
         parent.heapIndex = index;
         index = parentIndex;
         if(Config.controlFlag != 0) {
            break;
         }
      }

      // The moving node is held aside while parents slide down, and is written once into the final
      // hole.
      this.heap[index] = point;
      point.heapIndex = index;
   }

   private void siftDown(int index) {
      Point3D point = this.heap[index];
      float cost = point.fCost;

      while(true) {
         // The children of slot i are 2i + 1 and 2i + 2, so slot 2 has children 5 and 6.
         int leftIndex = (index << 1) + 1;
         int rightIndex = leftIndex + 1;
         if(leftIndex >= this.size) {
            break;
         }

         Point3D left = this.heap[leftIndex];
         float leftCost = left.fCost;
         Point3D right = null;
         // A missing right child counts as infinitely costly, so the left child is the one
         // compared.
         float rightCost = Float.POSITIVE_INFINITY;
         if(rightIndex >= this.size) {
            if(Config.controlFlag != 0) {
               right = this.heap[rightIndex];
               rightCost = right.fCost;
            }
         } else {
            right = this.heap[rightIndex];
            rightCost = right.fCost;
         }

         // Takes the strictly cheaper child, and ties go to the right child. The node stops when
         // that child is not cheaper than the node itself.
         if(leftCost < rightCost) {
            if(!(leftCost < cost)) {
               break;
            }

            this.heap[index] = left;
            left.heapIndex = index;
            index = leftIndex;
            if(Config.controlFlag == 0) {
               continue;
            }
         }

         if(!(rightCost < cost)) {
            break;
         }

         this.heap[index] = right;
         right.heapIndex = index;
         index = rightIndex;
         if(Config.controlFlag != 0) {
            break;
         }
      }

      this.heap[index] = point;
      point.heapIndex = index;
   }

   public boolean isEmpty() {
      return this.size == 0;
   }

   // XOR-decodes the characters in place, starting at the given index.
   private static void decode(char[] chars,int index,int length){chars[index]= (char)(chars[index]^(index%5==0?72:index%5==1?98:index%5==2?77:index%5==3?90:109));index+=1;if(index<length)decode(chars,index,length);}

   static {
      char[] chars;
      chars = "".intern().toCharArray();
      if (chars.length > 0) decode(chars, 0, chars.length);
      errorMessage = new String(chars).intern();
   }
}
