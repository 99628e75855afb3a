package provider.map;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Collects the value providers of a {@link MapProviderFactory}, keeping their order.
 */
public final class MapProviderFactoryBuilder<K, V> {
    private final Map<K, Provider<V>> map;

    MapProviderFactoryBuilder(int size) {
        map = new LinkedHashMap<>(size * 4 / 3 + 1);
    }

    public MapProviderFactoryBuilder<K, V> put(K key, Provider<V> providerOfValue) {
        map.put(Objects.requireNonNull(key, "key"), Objects.requireNonNull(providerOfValue, "provider"));
        return this;
    }

    /**
     * The factory's get() hands out the providers themselves, so its value type is the provider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MapProviderFactory<K, Provider<V>> build() {
        return new MapProviderFactory<>((Map) map, this);
    }
}
