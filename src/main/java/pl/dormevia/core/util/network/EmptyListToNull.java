/*
 * Moshi adapter factory that decodes a JSON array as null for every type except lists, sets,
 * arrays and AdditionalAuthorizationResponse. Those types get no wrapper. For all other types,
 * every token except a leading array goes to the next adapter.
 */
package pl.dormevia.core.util.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import pl.dormevia.core.data.model.authorization.AdditionalAuthorizationResponse;

public final class EmptyListToNull implements JsonAdapter.Factory {
    private boolean checkAssignments(Class<?> type) {
        return List.class.isAssignableFrom(type) ||
                Set.class.isAssignableFrom(type) ||
                type.isArray() ||
                AdditionalAuthorizationResponse.class.isAssignableFrom(type);
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Returning null makes Moshi skip this factory for these types and move on to the next
        // one.
        if (checkAssignments(Types.getRawType(type))) {
            return null;
        }
        JsonAdapter<Object> delegate = moshi.nextAdapter(this, type, annotations);
        return new JsonAdapter<Object>() {
            @Override public Object fromJson(JsonReader reader) throws IOException {
                if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                    return delegate.fromJson(reader);
                } else {
                    // Handles only an empty array: with a non-empty one, endArray fails because
                    // the first element has not been read.
                    reader.beginArray();
                    reader.endArray();
                }
                return null;
            }

            @Override public void toJson(JsonWriter writer, Object value) throws IOException {
                // Writing is unchanged; nulls and values go straight to the delegate.
                delegate.toJson(writer, value);
            }
        };
    }
}
