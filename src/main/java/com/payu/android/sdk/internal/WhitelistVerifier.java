/*
 * Hostname verifier that first requires the host to appear in a fixed list parsed from the given
 * URIs. Only then does it apply strict hostname checking against the certificate's common and
 * alternative names.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ssl.AbstractVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;

public final class WhitelistVerifier extends AbstractVerifier {

    /**
     * Static and created by the first constructor call, so every instance shares one
     * StrictHostnameVerifier.
     */
    public static StrictHostnameVerifier delegate;
    public List<String> hosts;

    public WhitelistVerifier(final String... uris) {
        Preconditions2.checkNotNull(uris, "Url has to be provided");
        hosts = parseHosts(uris);
        if (delegate == null) {
            delegate = new StrictHostnameVerifier();
        }
    }

    /**
     * Null or empty entries are skipped. A URI with a scheme and authority contributes its host. A
     * bare host name has no host to parse and is kept as it is.
     */
    public static List<String> parseHosts(String... uris) {
        List<String> result = new ArrayList<String>(uris.length);
        for (int i = 0; i < uris.length; i++) {
            if (!StringUtils.isNullOrEmpty(uris[i])) {
                String uri = uris[i];
                // Falls back to the whole string when it has no parsable host.
                result.add(Checks.firstNonNull(Uri.parse(uri).getHost(), uri));
            }
        }
        return result;
    }

    @Override
    public final void verify(final String host,
                             final String[] cns,
                             final String[] subjectAlts) throws SSLException {
        // Uses List.contains, so matching is exact and case-sensitive, and a host that differs
        // only in letter case is rejected before the strict check runs.
        if (!hosts.contains(host)) {
            throw new SSLPeerUnverifiedException("Host does not match expected value");
        }

        delegate.verify(host, cns, subjectAlts);
    }
}
