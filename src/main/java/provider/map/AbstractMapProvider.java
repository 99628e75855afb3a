/*
 * Base for providers whose value is a map; keeps the given per-key providers behind a read-only
 * view.
 */
package provider.map;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public abstract class AbstractMapProvider<K, V, P extends Provider<V>>
        implements Provider<Map<K, V>> {
    public final Map<K, P> map;

    public AbstractMapProvider(Map<K, P> map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
