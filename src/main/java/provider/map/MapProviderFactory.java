package provider.map;

import java.util.Map;

import di.ValueHolder;
import provision.api.ValueProvider;

/**
 * Holds a {@link Map} of value providers and returns that map from {@link #get()}.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public final class MapProviderFactory<K, V>
        extends AbstractMapProvider<K, V, ValueProvider<V>>
        implements ValueHolder {

    /**
     * The superclass keeps map as a read-only view, so callers of get() cannot modify it.
     */
    public MapProviderFactory(Map<K, ValueProvider<V>> map, MapProviderFactoryBuilder builder) {
        super(map);
    }

    @Override
    public Map<K, V> get() {
        return (Map<K, V>) map;
    }
}
