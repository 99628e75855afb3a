/*
 * Provider that builds a BrandInflaterFactory from three providers. get resolves the Context each
 * time it is called but passes the two inflater providers on unresolved, so no inflater is built
 * until BrandInflaterFactory picks one. create only stores the providers. newBrandInflaterFactory
 * takes an already resolved Context and calls the constructor directly, and DaggerWidgetComponent
 * builds its factories through that method.
 */
package com.payu.android.sdk.internal.widget.brand;

import android.content.Context;

import javax.inject.Provider;

public final class BrandInflaterFactory_Factory implements Provider<BrandInflaterFactory> {
	public final Provider<Context> contextProvider;

	public final Provider<FlatStyledBrandViewInflater> flatStyledBrandViewInflaterProvider;

	public final Provider<ClassicStyledBrandViewInflater> classicStyledBrandViewInflaterProvider;

	public BrandInflaterFactory_Factory(Provider<Context> contextProvider, Provider<FlatStyledBrandViewInflater> flatStyledBrandViewInflaterProvider, Provider<ClassicStyledBrandViewInflater> classicStyledBrandViewInflaterProvider) {
		this.contextProvider = contextProvider;
		this.flatStyledBrandViewInflaterProvider = flatStyledBrandViewInflaterProvider;
		this.classicStyledBrandViewInflaterProvider = classicStyledBrandViewInflaterProvider;
	}

	@Override
	public BrandInflaterFactory get() {
		// Each call returns a new BrandInflaterFactory; nothing is cached between calls.
		return new BrandInflaterFactory(contextProvider.get(), flatStyledBrandViewInflaterProvider, classicStyledBrandViewInflaterProvider);
	}

	/**
	 * No provider is called here; resolution waits until get.
	 */
	public static BrandInflaterFactory_Factory create(Provider<Context> contextProvider, Provider<FlatStyledBrandViewInflater> flatStyledBrandViewInflaterProvider, Provider<ClassicStyledBrandViewInflater> classicStyledBrandViewInflaterProvider) {
		return new BrandInflaterFactory_Factory(contextProvider, flatStyledBrandViewInflaterProvider, classicStyledBrandViewInflaterProvider);
	}

	/**
	 * Proxies {@link BrandInflaterFactory#BrandInflaterFactory(Context, Provider, Provider)}.
	 */
	public static BrandInflaterFactory newBrandInflaterFactory(Context context, Provider<FlatStyledBrandViewInflater> flatStyledBrandViewInflaterProvider, Provider<ClassicStyledBrandViewInflater> classicStyledBrandViewInflaterProvider) {

		return new BrandInflaterFactory(context, flatStyledBrandViewInflaterProvider, classicStyledBrandViewInflaterProvider);
	}
}
