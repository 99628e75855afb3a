/*
 * Defines a UrlPolicy that accepts every host and has no token outcome. Success and error
 * therefore depend only on the two filters given to the constructor.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class CompositeUrlPolicy implements UrlPolicy {

    public final UriFilter successRule;

    public final UriFilter errorRule;

    public CompositeUrlPolicy(UriFilter successRule, UriFilter errorRule) {
        this.successRule = successRule;
        this.errorRule = errorRule;
    }

    @Override
    public List<UriFilter> getHostRules() {
        // The single host rule is constructed with true, so the host check does not restrict which
        // URLs can match.
        return ListUtils.listOf(new ConstantUriMatcher(true));
    }

    @Override
    public UriFilter getTokenRule() {
        return ConstantUriMatcher.never();
    }

    @Override
    public UriFilter getErrorRule() {
        return errorRule;
    }

    @Override
    public UriFilter getSuccessRule() {
        return successRule;
    }
}
