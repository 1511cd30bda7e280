package CysaRen;

public class DefaultValueFunction extends ObjectRegistry {
   private final Object defaultValue;

   public DefaultValueFunction(Object defaultValue) {
      this.defaultValue = defaultValue;
   }

   @Override
   public Object get(Object key) {
      Object value = super.get(key);

      try {
         return value == null ? this.defaultValue : value;
      } catch (FormattedArgumentException illegalFormatException) {
         throw illegalFormatException;
      }
   }
}
