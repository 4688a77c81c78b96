/*
 * Supplies ToaUseCase objects, wiring in the repository, the banner site URL, ToaNetworkUtils, the
 * user manager component and a coroutine dispatcher. The dispatcher binding carries the
 * IoDispatcher qualifier recorded in the annotation, so the graph hands over that specific
 * dispatcher rather than an unqualified one. The providers are stored at construction and resolved
 * only inside get(), one call each, before newInstance invokes the use case's five-argument
 * constructor. As a result, every get() builds a new use case.
 */
package com.taltelin.mobile.monetization.impl.usecase;

import com.taltelin.mobile.banner.BannerSiteUrl;
import com.taltelin.mobile.monetization.impl.network.ToaRepository;
import com.taltelin.mobile.monetization.impl.util.ToaNetworkUtils;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class ToaUseCase_Factory implements Factory<ToaUseCase> {
  private final Provider<ToaRepository> toaRepositoryProvider;

  private final Provider<BannerSiteUrl> bannerSiteUrlProvider;

  private final Provider<ToaNetworkUtils> toaNetworkUtilsProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  /**
   * This must come from the IoDispatcher-qualified binding, matching the qualifier recorded on
   * this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ToaUseCase_Factory(Provider<ToaRepository> toaRepositoryProvider,
      Provider<BannerSiteUrl> bannerSiteUrlProvider,
      Provider<ToaNetworkUtils> toaNetworkUtilsProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.toaRepositoryProvider = toaRepositoryProvider;
    this.bannerSiteUrlProvider = bannerSiteUrlProvider;
    this.toaNetworkUtilsProvider = toaNetworkUtilsProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ToaUseCase get() {
    // The five providers are called left to right; a failure in one stops the rest, and no use
    // case is created.
    return newInstance(toaRepositoryProvider.get(), bannerSiteUrlProvider.get(), toaNetworkUtilsProvider.get(), taltelinUserManagerComponentProvider.get(), ioDispatcherProvider.get());
  }

  public static ToaUseCase_Factory create(Provider<ToaRepository> toaRepositoryProvider,
      Provider<BannerSiteUrl> bannerSiteUrlProvider,
      Provider<ToaNetworkUtils> toaNetworkUtilsProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ToaUseCase_Factory(toaRepositoryProvider, bannerSiteUrlProvider, toaNetworkUtilsProvider, taltelinUserManagerComponentProvider, ioDispatcherProvider);
  }

  /**
   * The parameter order mirrors the ToaUseCase constructor; use this to build one from already
   * resolved dependencies without going through providers.
   */
  public static ToaUseCase newInstance(ToaRepository toaRepository, BannerSiteUrl bannerSiteUrl,
      ToaNetworkUtils toaNetworkUtils, TaltelinUserManagerComponent taltelinUserManagerComponent,
      CoroutineDispatcher ioDispatcher) {
    return new ToaUseCase(toaRepository, bannerSiteUrl, toaNetworkUtils, taltelinUserManagerComponent, ioDispatcher);
  }
}
