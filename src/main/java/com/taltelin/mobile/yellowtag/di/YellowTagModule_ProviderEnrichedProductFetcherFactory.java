/*
 * Supplies the EnrichedProductFetcher binding from YellowTagModule. get() resolves the items
 * web-service adapter, a Context, the crash logger delegate and the Build object, then passes them
 * with the module instance to the module's own provider method. The qualifier metadata names
 * YellowTagQualifier, so this factory serves requests for the fetcher under that qualifier. The
 * static helper rejects a null result from the module method, so a null fails at injection time
 * instead of reaching consumers.
 */
package com.taltelin.mobile.yellowtag.di;

import android.content.Context;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;
import com.taltelin.mobile.yellowtag.service.YellowTagItemsWebServiceAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.yellowtag.di.YellowTagQualifier")
@DaggerGenerated
public final class YellowTagModule_ProviderEnrichedProductFetcherFactory implements Factory<EnrichedProductFetcher> {
  /**
   * The module instance whose providerEnrichedProductFetcher method does the real construction. It
   * is used directly rather than through a provider.
   */
  private final YellowTagModule module;

  private final Provider<YellowTagItemsWebServiceAdapter> productRetrieverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider;

  private final Provider<Build> buildProvider;

  public YellowTagModule_ProviderEnrichedProductFetcherFactory(YellowTagModule module,
      Provider<YellowTagItemsWebServiceAdapter> productRetrieverProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<Build> buildProvider) {
    this.module = module;
    this.productRetrieverProvider = productRetrieverProvider;
    this.contextProvider = contextProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.buildProvider = buildProvider;
  }

  /**
   * Calls into the module on every get(), so any reuse of a fetcher must come from the module
   * method itself or from an outer scope.
   */
  @Override
  public EnrichedProductFetcher get() {
    return providerEnrichedProductFetcher(module, productRetrieverProvider.get(), contextProvider.get(), crashlyticsLoggerProvider.get(), buildProvider.get());
  }

  /**
   * Same as the constructor. The module and the four providers are stored without checks.
   */
  public static YellowTagModule_ProviderEnrichedProductFetcherFactory create(YellowTagModule module,
      Provider<YellowTagItemsWebServiceAdapter> productRetrieverProvider,
      Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<Build> buildProvider) {
    return new YellowTagModule_ProviderEnrichedProductFetcherFactory(module, productRetrieverProvider, contextProvider, crashlyticsLoggerProvider, buildProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws a NullPointerException if the
   * module method returns null.
   */
  public static EnrichedProductFetcher providerEnrichedProductFetcher(YellowTagModule instance,
      YellowTagItemsWebServiceAdapter productRetriever, Context context,
      CrashlyticsLoggerDelegate crashlyticsLogger, Build build) {
    return Preconditions.checkNotNullFromProvides(instance.providerEnrichedProductFetcher(productRetriever, context, crashlyticsLogger, build));
  }
}
