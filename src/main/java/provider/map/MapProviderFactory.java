package provider.map;

import java.util.Map;

import dagger.Lazy;
import javax.inject.Provider;

/**
 * Holds a {@link Map} of value providers and returns that map from {@link #get()}.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public final class MapProviderFactory<K, V>
        extends AbstractMapProvider<K, V, Provider<V>>
        implements Lazy {

    /**
     * The superclass keeps map as a read-only view, so callers of get() cannot modify it.
     */
    public MapProviderFactory(Map<K, Provider<V>> map, MapProviderFactoryBuilder builder) {
        super(map);
    }

    public static <K, V> MapProviderFactoryBuilder<K, V> builder(int size) {
        return new MapProviderFactoryBuilder<>(size);
    }

    @Override
    public Map<K, V> get() {
        return (Map<K, V>) map;
    }
}
