/*
 * Builds PurchaseHistoryNetworkAnalytics from a Context, a Telemeter, a PurchaseHistoryScope and a
 * TaltelinBanner. get resolves the four providers in that order and newInstance passes the values
 * to the constructor, so each call yields a new object. create wraps the providers, and
 * newInstance accepts values already in hand.
 */
package com.taltelin.mobile.purchasehistory.network;

import android.content.Context;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty. The Context, Telemeter, PurchaseHistoryScope and
 * TaltelinBanner therefore each come from the plain binding for their type, and the built type
 * carries no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseHistoryNetworkAnalytics_Factory implements Factory<PurchaseHistoryNetworkAnalytics> {
  // Which Context arrives, for example application or activity, is decided by whatever binds
  // Context in the component.
  private final Provider<Context> contextProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PurchaseHistoryScope> scopeProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public PurchaseHistoryNetworkAnalytics_Factory(Provider<Context> contextProvider,
      Provider<Telemeter> telemeterProvider, Provider<PurchaseHistoryScope> scopeProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.contextProvider = contextProvider;
    this.telemeterProvider = telemeterProvider;
    this.scopeProvider = scopeProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public PurchaseHistoryNetworkAnalytics get() {
    // All four providers are asked again on each call, so two analytics objects share an input
    // only if that input's binding returns the same instance.
    return newInstance(contextProvider.get(), telemeterProvider.get(), scopeProvider.get(), bannerProvider.get());
  }

  public static PurchaseHistoryNetworkAnalytics_Factory create(Provider<Context> contextProvider,
      Provider<Telemeter> telemeterProvider, Provider<PurchaseHistoryScope> scopeProvider,
      Provider<TaltelinBanner> bannerProvider) {
    // Stores the providers without resolving them; nothing is built until get runs.
    return new PurchaseHistoryNetworkAnalytics_Factory(contextProvider, telemeterProvider, scopeProvider, bannerProvider);
  }

  public static PurchaseHistoryNetworkAnalytics newInstance(Context context, Telemeter telemeter,
      PurchaseHistoryScope scope, TaltelinBanner banner) {
    // The argument order matches the constructor, and the four distinct types make any swap a
    // compile error.
    return new PurchaseHistoryNetworkAnalytics(context, telemeter, scope, banner);
  }
}
