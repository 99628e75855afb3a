/*
 * Subclasses supply only transformInputStream; intercept calls it once per response on the decoded
 * stream and buffers the whole result in memory, so the body is never streamed onward.
 */
package pl.dormevia.core.util.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Reads a response body (gunzipping it when the server sent it gzip-encoded), lets the subclass
 * transform the stream and hands on a response with the transformed body.
 */
public abstract class AbstractDecodingTransformingInterceptor implements Interceptor {

    /**
     * Gets the already-gunzipped stream; intercept reads what this returns to the end and then
     * closes it.
     */
    public abstract InputStream transformInputStream(InputStream inputStream);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A response with no body is passed on unchanged, and the subclass is never called.
        if (body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        InputStream stream = body.byteStream();
        Response.Builder builder = response.newBuilder();
        // The new body is plain decoded bytes, so the gzip encoding and the compressed length
        // headers would no longer match it.
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            stream = new GZIPInputStream(stream);
            builder.removeHeader("Content-Encoding").removeHeader("Content-Length");
        }
        byte[] bytes;
        try (InputStream transformed = transformInputStream(stream)) {
            bytes = Okio.buffer(Okio.source(transformed)).readByteArray();
        } finally {
            // The original body is closed even when reading or transforming throws.
            body.close();
        }
        return builder.body(ResponseBody.create(contentType, bytes)).build();
    }
}
