/*
 * Pairs a name with a mutable queue of OrderedEntry items, empty at construction.
 */
package CysaRen;

import java.util.LinkedList;

public class NamedList {
   public String name;
   public LinkedList<OrderedEntry> pending;

   public NamedList(String name) {
      this.pending = new LinkedList<>();
      this.name = name;
   }
}
