/*
 * Supplies ShoppableToaViewModel objects from a SearchRepository, a ToaAnalyticHolder and a
 * ModernDeepLinkLaunchHandler. The providers are kept unresolved until get(), which calls each one
 * once and passes the results to newInstance, so each get() constructs a new view model. The same
 * ToaAnalyticHolder type is also field-injected into ShoppableToaWithAnalyticsView, so whether the
 * view and its view model share one holder depends on how that binding is scoped in the graph.
 */
package com.taltelin.mobile.monetization.shoppable;

import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler;
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder;
import com.taltelin.mobile.search.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppableToaViewModel_Factory implements Factory<ShoppableToaViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ToaAnalyticHolder> toaAnalyticHolderProvider;

  /**
   * The field is named deeplinkLauncher but is typed as the launch handler; its value becomes the
   * view model's third constructor argument.
   */
  private final Provider<ModernDeepLinkLaunchHandler> deeplinkLauncherProvider;

  public ShoppableToaViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ToaAnalyticHolder> toaAnalyticHolderProvider,
      Provider<ModernDeepLinkLaunchHandler> deeplinkLauncherProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.toaAnalyticHolderProvider = toaAnalyticHolderProvider;
    this.deeplinkLauncherProvider = deeplinkLauncherProvider;
  }

  @Override
  public ShoppableToaViewModel get() {
    return newInstance(searchRepositoryProvider.get(), toaAnalyticHolderProvider.get(), deeplinkLauncherProvider.get());
  }

  public static ShoppableToaViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ToaAnalyticHolder> toaAnalyticHolderProvider,
      Provider<ModernDeepLinkLaunchHandler> deeplinkLauncherProvider) {
    return new ShoppableToaViewModel_Factory(searchRepositoryProvider, toaAnalyticHolderProvider, deeplinkLauncherProvider);
  }

  public static ShoppableToaViewModel newInstance(SearchRepository searchRepository,
      ToaAnalyticHolder toaAnalyticHolder, ModernDeepLinkLaunchHandler deeplinkLauncher) {
    return new ShoppableToaViewModel(searchRepository, toaAnalyticHolder, deeplinkLauncher);
  }
}
