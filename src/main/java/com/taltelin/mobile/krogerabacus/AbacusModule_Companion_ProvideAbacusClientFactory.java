/*
 * Hands out AbacusClient objects built by a provides method on AbacusModule's companion object,
 * using a Context, banner, Environment and Logger from the graph. get() resolves the four
 * providers and routes them through provideAbacusClient, which calls the companion method and
 * rejects a null result. No scope is recorded, so each get() calls the module method again; any
 * caching would come from the graph around this factory.
 */
package com.taltelin.mobile.krogerabacus;

import android.content.Context;

import com.taltelin.mobile.abacus.AbacusClient;
import com.taltelin.mobile.abacus.Environment;
import com.taltelin.mobile.abacus.Logger;
import com.taltelin.mobile.banner.TaltelinBanner;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AbacusModule_Companion_ProvideAbacusClientFactory implements Factory<AbacusClient> {
  // The four provider fields match the module method's parameters one to one and are read only in
  // get().
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Logger> loggerProvider;

  public AbacusModule_Companion_ProvideAbacusClientFactory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AbacusClient get() {
    // Each call fetches all four dependencies afresh from their providers before the module method
    // runs.
    return provideAbacusClient(contextProvider.get(), bannerProvider.get(), environmentProvider.get(), loggerProvider.get());
  }

  public static AbacusModule_Companion_ProvideAbacusClientFactory create(
      Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Environment> environmentProvider, Provider<Logger> loggerProvider) {
    return new AbacusModule_Companion_ProvideAbacusClientFactory(contextProvider, bannerProvider, environmentProvider, loggerProvider);
  }

  // This static path can be used without providers; it passes its arguments straight through to
  // the companion method.
  public static AbacusClient provideAbacusClient(Context context, TaltelinBanner banner,
      Environment environment, Logger logger) {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(AbacusModule.Companion.provideAbacusClient(context, banner, environment, logger));
  }
}
