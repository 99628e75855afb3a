/*
 * Provider that builds a new ClassicStyledBrandViewInflater each time get is called. The Picasso
 * provider is wrapped with DoubleCheck.lazy, so Picasso is resolved on first use and then reused
 * by that inflater. The StaticContentUrlProvider, by contrast, is resolved immediately.
 * DaggerWidgetComponent keeps one of these and hands it to each BrandInflaterFactory.
 */
package com.payu.android.sdk.internal.widget.brand;

import com.payu.android.sdk.internal.widget.content.StaticContentUrlProvider;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClassicStyledBrandViewInflater_Factory implements Provider<ClassicStyledBrandViewInflater> {
	public final Provider<Picasso> picassoProvider;

	public final Provider<StaticContentUrlProvider> staticContentUrlProvider;

	public ClassicStyledBrandViewInflater_Factory(Provider<Picasso> picassoProvider, Provider<StaticContentUrlProvider> staticContentUrlProvider) {
		this.picassoProvider = picassoProvider;
		this.staticContentUrlProvider = staticContentUrlProvider;
	}

	@Override
	public ClassicStyledBrandViewInflater get() {
		// A fresh Lazy is made per inflater, so two inflaters each resolve Picasso separately
		// rather than sharing one Lazy.
		return new ClassicStyledBrandViewInflater(DoubleCheck.lazy(picassoProvider), staticContentUrlProvider.get());
	}

	public static ClassicStyledBrandViewInflater_Factory create(Provider<Picasso> picassoProvider, Provider<StaticContentUrlProvider> staticContentUrlProvider) {
		return new ClassicStyledBrandViewInflater_Factory(picassoProvider, staticContentUrlProvider);
	}

	/**
	 * Proxies {@link ClassicStyledBrandViewInflater#ClassicStyledBrandViewInflater(Lazy, StaticContentUrlProvider)}.
	 */
	public static ClassicStyledBrandViewInflater newClassicStyledBrandViewInflater(Lazy<Picasso> mPicasso, StaticContentUrlProvider contentUrlProvider) {

		return new ClassicStyledBrandViewInflater(mPicasso, contentUrlProvider);
	}
}
