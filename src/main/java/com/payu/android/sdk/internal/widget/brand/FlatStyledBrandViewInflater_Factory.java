/*
 * Provider that builds a new FlatStyledBrandViewInflater on every get call. Of its three
 * dependencies, only Picasso is deferred: it is wrapped in DoubleCheck.lazy, so it is resolved at
 * the first logo load and then reused by that inflater. The branding colour provider and the
 * static content URL provider are resolved immediately. create only stores the providers, while
 * newFlatStyledBrandViewInflater skips them and takes dependencies that are already built.
 */
package com.payu.android.sdk.internal.widget.brand;

import com.payu.android.sdk.internal.widget.content.StaticContentUrlProvider;
import com.payu.android.sdk.payment.configuration.BrandingColorProvider;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FlatStyledBrandViewInflater_Factory implements Provider<FlatStyledBrandViewInflater> {
	public final Provider<Picasso> picassoProvider;

	public final Provider<BrandingColorProvider> brandingColorProvider;

	public final Provider<StaticContentUrlProvider> staticContentUrlProvider;

	public FlatStyledBrandViewInflater_Factory(Provider<Picasso> picassoProvider, Provider<BrandingColorProvider> brandingColorProvider, Provider<StaticContentUrlProvider> staticContentUrlProvider) {
		this.picassoProvider = picassoProvider;
		this.brandingColorProvider = brandingColorProvider;
		this.staticContentUrlProvider = staticContentUrlProvider;
	}

	@Override
	public FlatStyledBrandViewInflater get() {
		// The branding colour and URL providers are resolved per call, so each inflater receives
		// whatever instances those providers return at that moment.
		return new FlatStyledBrandViewInflater(DoubleCheck.lazy(picassoProvider), brandingColorProvider.get(), staticContentUrlProvider.get());
	}

	public static FlatStyledBrandViewInflater_Factory create(Provider<Picasso> picassoProvider, Provider<BrandingColorProvider> brandingColorProvider, Provider<StaticContentUrlProvider> staticContentUrlProvider) {
		return new FlatStyledBrandViewInflater_Factory(picassoProvider, brandingColorProvider, staticContentUrlProvider);
	}

	/**
	 * Proxies {@link FlatStyledBrandViewInflater#FlatStyledBrandViewInflater(Lazy, BrandingColorProvider, StaticContentUrlProvider)}.
	 */
	public static FlatStyledBrandViewInflater newFlatStyledBrandViewInflater(Lazy<Picasso> mPicasso, BrandingColorProvider brandingColorProvider, StaticContentUrlProvider contentUrlProvider) {

		return new FlatStyledBrandViewInflater(mPicasso, brandingColorProvider, contentUrlProvider);
	}
}
