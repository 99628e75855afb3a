package com.payu.android.sdk.internal;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Talks to the keystore daemon over a reserved-namespace local socket, opening one connection per
 * request. Results come back through the shared resultCode field, so concurrent calls on one
 * instance overwrite each other's result.
 */
public class KeystoreClient {

    public static final LocalSocketAddress keystoreAddress = new LocalSocketAddress("keystore", LocalSocketAddress.Namespace.RESERVED);

    /**
     * A reply byte of 1 means success. getState also maps 2 and 3 to other states.
     */
    private static final int NO_ERROR = 1;

    public int resultCode = NO_ERROR;

    public static KeystoreClient create() {
        return new KeystoreClient();
    }

    /**
     * Every Java platform must support UTF-8, so the catch should never run in practice.
     */
    public static byte[] toUtf8Bytes(String string) {
        try {
            return string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends request code 100 for the given key.
     * @return true on success.
     */
    public boolean lock(String merchantCode) {
        sendRequest(100, toUtf8Bytes(merchantCode));
        // Success is decided only by the reply code. Any values in the reply are dropped.
        return resultCode == NO_ERROR;
    }

    /** Get a value from the keystore.
     * @param key key of value to be fetched
     * @return the first value, or {@code null} on failure.
     */
    public byte[] get(String key) {
        final ArrayList<byte[]> r = sendRequest(103, toUtf8Bytes(key));
        // Only the first reply value is returned. An empty reply gives null, just as a failure
        // does.
        return r == null || r.isEmpty() ? null : r.get(0);
    }

    /** Sends request code 101 for the given key.
     * @return true on success.
     */
    public boolean unlock(String merchantCode) {
        sendRequest(101, toUtf8Bytes(merchantCode));
        return resultCode == NO_ERROR;
    }

    /** Get the state of the keystore
     * @return The state of the keystore
     */
    public KeystoreState getState() {

        KeystoreState state = null;

        // Request 116 carries no arguments, and only its reply code is used.
        sendRequest(116);

        switch (resultCode) {
            case NO_ERROR:
                state = KeystoreState.UNLOCKED;
                break;
            case 2:
                state = KeystoreState.LOCKED;
                break;
            case 3:
                state = KeystoreState.UNINITIALIZED;
                break;
            default:
                // Any other code throws, including 5, which is left behind when the socket fails.
                throw new AssertionError(resultCode);
        }

        return state;
    }

    /** Store a value under the given key.
     * @param key key of the value to be stored
     * @param value value to be stored
     * @return true on success
     */
    public boolean put(String key, byte[] value) {
        sendRequest(105, toUtf8Bytes(key), value);
        return resultCode == NO_ERROR;
    }

    /**
     * Sends an encoded request and returns the byte-string values in the reply.
     *
     * @param code
     *            the code byte that identifies the operation
     * @param args
     *            arguments to be encoded
     * @return the values in the reply, or {@code null} on failure
     */
    private ArrayList<byte[]> sendRequest(final int code, final byte[]... args) {

        // Preset to 5 so that every early return leaves a failure code. Only a complete reply
        // resets it to NO_ERROR.
        resultCode = 5;

        for (final byte[] arg : args) {
            // Each argument is framed with a two-byte length, so anything over 65535 bytes cannot
            // be encoded. Such arguments, and null ones, are rejected before connecting.
            if (arg == null || arg.length > 65535) {
                return null;
            }
        }

        final LocalSocket socket = new LocalSocket();

        try {

            socket.connect(keystoreAddress);

            final OutputStream out = socket.getOutputStream();

            out.write(code);

            for (final byte[] arg : args) {
                // The length goes high byte first, and write keeps only the low 8 bits. For
                // example, 300 bytes is sent as 0x01, 0x2C.
                out.write(arg.length >> 8);
                out.write(arg.length);
                out.write(arg);
            }
            out.flush();

            // Half-closing the output marks the end of the request before the reply is read.
            socket.shutdownOutput();

            final InputStream in = socket.getInputStream();

            final int replyCode = in.read();
            if (replyCode != 1) {
                // -1 means the stream ended before any reply byte arrived, so resultCode stays 5.
                if (replyCode != -1) {
                    resultCode = replyCode;
                }
                return null;
            }

            final ArrayList<byte[]> values = new ArrayList<byte[]>();
            // Reply values use the same two-byte framing. End of stream at a length boundary ends
            // the list; end of stream inside a length or a value is a failure.
            while (true) {
                final int l1 = in.read();
                if (l1 != -1) {
                    final int l0 = in.read();
                    if (l0 == -1) {
                        return null;
                    }
                    final byte[] value = new byte[(l1 << 8) | l0];
                    // read may return fewer bytes than asked, so this loops until the value is
                    // full.
                    for (int offset = 0; offset < value.length;) {
                        final int readBytes = in
                                .read(value, offset, value.length - offset);
                        if (readBytes == -1) {
                            return null;
                        }
                        offset += readBytes;
                    }
                    values.add(value);
                } else {
                    resultCode = NO_ERROR;
                    return values;
                }
            }
        } catch (final IOException e) {
            return null;
        } finally {
            // The socket is closed on every path, and errors from close are ignored.
            try {
                socket.close();
            } catch (final IOException ex) {
                // Do nothing.
            }
        }
    }

    public enum KeystoreState {
        UNLOCKED,
        LOCKED,
        UNINITIALIZED
    }
}
