/*
 * Keeps a pay-by-link bank only when its logo URL is absent from the excluded list. For example, a
 * bank whose logo URL is listed is rejected.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class PblLogoFilter implements Predicate<Pbl>{
    public final CardDependencies cardDependencies;

    public final List excludedLogoUrls;

    public PblLogoFilter(CardDependencies cardDependencies, List excludedLogoUrls) {
        this.cardDependencies = cardDependencies;
        this.excludedLogoUrls = excludedLogoUrls;
    }

    @Override
    public final boolean apply(Pbl pbl) {
        return !excludedLogoUrls.contains(pbl.logoUrl);
    }
}
