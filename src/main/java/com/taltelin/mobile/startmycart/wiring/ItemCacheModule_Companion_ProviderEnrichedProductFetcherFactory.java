/*
 * Turns four dependencies into an EnrichedProductFetcher by delegating to
 * ItemCacheModule.Companion. The constructor and create only keep the providers. get() resolves
 * all four and hands them to the static providerEnrichedProductFetcher, which calls the module and
 * rejects a null result.
 */
package com.taltelin.mobile.startmycart.wiring;

import android.content.Context;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies an EnrichedProductFetcher through the ItemCacheModule.Companion method. The
 * binding is unscoped, so each get() calls that method again. The Named qualifier in the metadata
 * means one binding here is matched by name as well as by type.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory implements Factory<EnrichedProductFetcher> {
  // The fetcher is built on top of a RecommendedProductWebServiceAdapter, whose own factory in
  // turn takes an EnrichedProductFetcher provider.
  private final Provider<RecommendedProductWebServiceAdapter> productRetrieverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider;

  private final Provider<Build> buildProvider;

  public ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory(
      Provider<RecommendedProductWebServiceAdapter> productRetrieverProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<Build> buildProvider) {
    this.productRetrieverProvider = productRetrieverProvider;
    this.contextProvider = contextProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public EnrichedProductFetcher get() {
    // All four providers are resolved, in declaration order, before the module method runs; an
    // exception from any of them means the module is never called.
    return providerEnrichedProductFetcher(productRetrieverProvider.get(), contextProvider.get(), crashlyticsLoggerProvider.get(), buildProvider.get());
  }

  public static ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory create(
      Provider<RecommendedProductWebServiceAdapter> productRetrieverProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<Build> buildProvider) {
    return new ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory(productRetrieverProvider, contextProvider, crashlyticsLoggerProvider, buildProvider);
  }

  // Lets code that already holds resolved dependencies reach the module method, and its null
  // check, without going through providers.
  public static EnrichedProductFetcher providerEnrichedProductFetcher(
      RecommendedProductWebServiceAdapter productRetriever, Context context,
      CrashlyticsLoggerDelegate crashlyticsLogger, Build build) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null fetcher fails here at creation instead of later at its first use.
    return Preconditions.checkNotNullFromProvides(ItemCacheModule.Companion.providerEnrichedProductFetcher(productRetriever, context, crashlyticsLogger, build));
  }
}
