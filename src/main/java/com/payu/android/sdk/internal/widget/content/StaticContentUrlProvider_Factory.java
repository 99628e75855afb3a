/*
 * Provider that creates a new StaticContentUrlProvider on every get call, resolving the
 * RestEnvironment from its provider at that moment. Because both inflater factories call get when
 * they build an inflater, each inflater receives its own StaticContentUrlProvider.
 */
package com.payu.android.sdk.internal.widget.content;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

import javax.inject.Provider;

public final class StaticContentUrlProvider_Factory implements Provider<StaticContentUrlProvider> {
	public final Provider<RestEnvironment> restEnvironmentProvider;

	public StaticContentUrlProvider_Factory(Provider<RestEnvironment> restEnvironmentProvider) {
		this.restEnvironmentProvider = restEnvironmentProvider;
	}

	@Override
	public StaticContentUrlProvider get() {
		return new StaticContentUrlProvider(restEnvironmentProvider.get());
	}

	public static StaticContentUrlProvider_Factory create(Provider<RestEnvironment> restEnvironmentProvider) {
		return new StaticContentUrlProvider_Factory(restEnvironmentProvider);
	}
}
