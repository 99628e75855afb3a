package injection;

/**
 * Injects members into instances of type {@code T}.
 */
public interface Injector<T> {
    /**
     * Injects the members of {@code instance}.
     */
    void inject(T instance);

    /**
     * Creates an {@link Injector} for a given instance.
     */
    interface InjectorFactory<T> {
        /**
         * Receives the target instance up front, unlike inject, which takes it on each call.
         */
        Injector<T> create(T instance);
    }
}
