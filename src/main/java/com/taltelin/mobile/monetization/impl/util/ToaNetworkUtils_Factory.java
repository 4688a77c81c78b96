package com.taltelin.mobile.monetization.impl.util;

import android.content.Context;

import com.taltelin.mobile.banner.TaltelinBanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds ToaNetworkUtils from a Context and a TaltelinBanner looked up at get() time. Each call
 * makes a new instance, and the Context it holds is whichever one the graph binds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToaNetworkUtils_Factory implements Factory<ToaNetworkUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public ToaNetworkUtils_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ToaNetworkUtils get() {
    return newInstance(contextProvider.get(), bannerProvider.get());
  }

  public static ToaNetworkUtils_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ToaNetworkUtils_Factory(contextProvider, bannerProvider);
  }

  public static ToaNetworkUtils newInstance(Context context, TaltelinBanner banner) {
    return new ToaNetworkUtils(context, banner);
  }
}
