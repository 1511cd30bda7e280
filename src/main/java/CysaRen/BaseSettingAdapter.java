package CysaRen;

/**
 * Base of the JSON section adapters: each reads one named section of a settings file and is registered with
 * the loader under that name.
 */
public abstract class BaseSettingAdapter implements NamedSource {
   public abstract String getTypeName();
}
