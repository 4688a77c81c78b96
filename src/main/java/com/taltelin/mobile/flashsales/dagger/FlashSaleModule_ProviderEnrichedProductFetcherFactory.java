/*
 * Produces an EnrichedProductFetcher by passing four dependencies to FlashSaleModule's
 * providerEnrichedProductFetcher: a web service adapter, an Android Context, a Crashlytics logger
 * delegate and a Build object. Each dependency sits behind a Provider held in a field. get()
 * resolves all four and hands them to the static method, which calls the module and checks that
 * the result is non-null. The static method can also be called directly when the four values are
 * already at hand.
 */
package com.taltelin.mobile.flashsales.dagger;

import android.content.Context;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashSaleModule_ProviderEnrichedProductFetcherFactory implements Factory<EnrichedProductFetcher> {
  private final FlashSaleModule module;

  // The field takes its name from the module method's parameter, so this adapter reaches that
  // method as productRetriever.
  private final Provider<EnrichedProductWebServiceAdapter> productRetrieverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider;

  private final Provider<Build> buildProvider;

  public FlashSaleModule_ProviderEnrichedProductFetcherFactory(FlashSaleModule module,
      Provider<EnrichedProductWebServiceAdapter> productRetrieverProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<Build> buildProvider) {
    this.module = module;
    this.productRetrieverProvider = productRetrieverProvider;
    this.contextProvider = contextProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public EnrichedProductFetcher get() {
    // Providers are resolved left to right on every call: adapter, context, logger, then build. If
    // an earlier one throws, the later ones are never asked.
    return providerEnrichedProductFetcher(module, productRetrieverProvider.get(), contextProvider.get(), crashlyticsLoggerProvider.get(), buildProvider.get());
  }

  public static FlashSaleModule_ProviderEnrichedProductFetcherFactory create(
      FlashSaleModule module, Provider<EnrichedProductWebServiceAdapter> productRetrieverProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<Build> buildProvider) {
    return new FlashSaleModule_ProviderEnrichedProductFetcherFactory(module, productRetrieverProvider, contextProvider, crashlyticsLoggerProvider, buildProvider);
  }

  public static EnrichedProductFetcher providerEnrichedProductFetcher(FlashSaleModule instance,
      EnrichedProductWebServiceAdapter productRetriever, Context context,
      CrashlyticsLoggerDelegate crashlyticsLogger, Build build) {
    // A null fetcher from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providerEnrichedProductFetcher(productRetriever, context, crashlyticsLogger, build));
  }
}
