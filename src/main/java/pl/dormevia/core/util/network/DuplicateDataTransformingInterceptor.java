/*
 * Rewrites JSON response bodies before they are decoded. When the top-level object has a "data"
 * key, its value is copied as a string under "duplicate", and bodies that mention
 * "additional_authorization" also get text replacements. The whole stream is read into memory
 * first. A body that is not a JSON object passes on as its original bytes, and a read failure
 * returns the original stream.
 */
package pl.dormevia.core.util.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DuplicateDataTransformingInterceptor extends AbstractDecodingTransformingInterceptor {

    public static final String DUPLICATE_DATA = "duplicate";
    /**
     * Shared instance handed out by get.
     */
    public static final Interceptor duplicateDataTransformingInterceptor = new DuplicateDataTransformingInterceptor();

    public static Interceptor get() {
        return duplicateDataTransformingInterceptor;
    }

    @Override
    public InputStream transformInputStream(InputStream inputStream) {
        ByteArrayOutputStream result;
        try {
            result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > -1) {
                result.write(buffer, 0, length);
            }
            result.flush();
            String body = null;
            try {
                body = new String(result.toByteArray(), StandardCharsets.UTF_8);
                JSONObject jsObject = new JSONObject(body);

                if (jsObject.has("data")) {
                    // optString turns a nested object or array into its JSON text, so
                    // {"data":{"a":1}} gains "duplicate":"{\"a\":1}".
                    String duplicate = jsObject.optString("data");
                    jsObject.put(DUPLICATE_DATA, duplicate);
                    body = jsObject.toString();
                    // Normalizes "additional_authorization" so it always carries "method" and an object-shaped "messages"
                    if(body.contains("\"additional_authorization\"")) {
                        // The replacements work on the whole body text, not only inside
                        // additional_authorization: every empty "messages" array anywhere becomes
                        // {"alert": []}.
                        body = body.replace("\"messages\":[]", "\"messages\":{\"alert\": []}");

                        // Also searches the whole body, so the empty method is inserted only when
                        // no "method" key appears anywhere.
                        if(!body.contains("\"method\":")){
                            body = body.replace("\"additional_authorization\":{", "\"additional_authorization\":{\"method\":\"\",");
                        }

                        if(!body.contains("\"messages\":")){
                            body = body.replace("\"additional_authorization\":{", "\"additional_authorization\":{\"messages\":{\"alert\": []},");
                        }
                    }
                }
            } catch (JSONException e) {
                // A null body makes the return below fall back to the buffered original bytes, as
                // for a top-level array or plain text.
                body = null;
                e.printStackTrace();
            }
            return body == null ? new ByteArrayInputStream(result.toByteArray()) :
                    new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
