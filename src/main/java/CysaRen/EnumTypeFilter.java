/*
 * Describes a property whose allowed values are a read-only collection of enum constants. It is
 * built from all constants of a class or from those passing a predicate.
 */
package CysaRen;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;

public class EnumTypeFilter extends AbstractProperty {
   private final Collection constants;

   protected EnumTypeFilter(String key, Class type, Collection collection) {
      super(key, type);
      // Wrapping blocks writes through getMembers, but changes to the backing collection still
      // show.
      this.constants = Collections.unmodifiableCollection(collection);
   }

   @Override
   public Collection getMembers() {
      return this.constants;
   }

   public static EnumTypeFilter of(String key, Class type) {
      return ofFiltered(key, type, Predicates.alwaysTrue());
   }

   public static EnumTypeFilter ofFiltered(String name, Class enum_, Predicate predicate) {
      // Constants are copied into a list and put behind a filtered view, so the predicate runs
      // whenever members are read.
      Collection filtered = Collections2.filter(Lists.newArrayList(enum_.getEnumConstants()), predicate);
      return create(name, enum_, filtered);
   }

   public static EnumTypeFilter create(String name, Class enum_, Collection values) {
      return new EnumTypeFilter(name, enum_, values);
   }
}
