/*
 * Holds one shared Moshi instance in an enum singleton, built once when the enum class
 * initializes.
 */
package pl.dormevia.core.data.source.remote.api.mapper;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import pl.dormevia.core.util.network.DateTimeJsonAdapter;
import pl.dormevia.core.util.network.EmptyListToNull;

public enum JsonMapper {
    INSTANCE;
    
    /**
     * Moshi consults adapters in the order added, so the date-time and EmptyListToNull adapters
     * take precedence over the reflective Kotlin factory.
     */
    public final Moshi mapper = new Moshi.Builder().add(new DateTimeJsonAdapter()).add(new EmptyListToNull()).add(new KotlinJsonAdapterFactory()).build();

    /** The same Moshi, for Kotlin callers that read JsonMapper.jsonMapper. */
    public static final Moshi jsonMapper = INSTANCE.mapper;

    public Moshi getJsonMapper() {
        return this.mapper;
    }
}
