/*
 * Builds ToaViewModel objects for Dagger from two providers, one for the analytics holder and one
 * for the deep-link launcher. get() pulls a fresh value from each provider on every call and
 * passes both to newInstance(), which calls the constructor directly. create() only wraps the
 * providers and does not resolve them.
 */
package com.taltelin.mobile.monetization.views.toa;

import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler;
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToaViewModel_Factory implements Factory<ToaViewModel> {
  private final Provider<ToaAnalyticHolder> toaAnalyticHolderProvider;

  private final Provider<ModernDeepLinkLaunchHandler> deeplinkLauncherProvider;

  public ToaViewModel_Factory(Provider<ToaAnalyticHolder> toaAnalyticHolderProvider,
      Provider<ModernDeepLinkLaunchHandler> deeplinkLauncherProvider) {
    this.toaAnalyticHolderProvider = toaAnalyticHolderProvider;
    this.deeplinkLauncherProvider = deeplinkLauncherProvider;
  }

  @Override
  public ToaViewModel get() {
    // Java evaluates the arguments left to right, so the analytics holder provider is asked before
    // the deep-link provider, and a new view model is returned each time.
    return newInstance(toaAnalyticHolderProvider.get(), deeplinkLauncherProvider.get());
  }

  public static ToaViewModel_Factory create(
      Provider<ToaAnalyticHolder> toaAnalyticHolderProvider,
      Provider<ModernDeepLinkLaunchHandler> deeplinkLauncherProvider) {
    return new ToaViewModel_Factory(toaAnalyticHolderProvider, deeplinkLauncherProvider);
  }

  public static ToaViewModel newInstance(ToaAnalyticHolder toaAnalyticHolder,
      ModernDeepLinkLaunchHandler deeplinkLauncher) {
    return new ToaViewModel(toaAnalyticHolder, deeplinkLauncher);
  }
}
