package injection;

/**
 * Implemented by objects that provide an injector for Android framework types.
 */
public interface HasAndroidInjector {
    /**
     * Returns an injector for instances of android types (e.g., {@code Activity}s, {@code Fragment}s.)
     */
    Injector<Object> androidInjector();
}
