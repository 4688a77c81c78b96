/*
 * Creates ToaHomeBannerViewModel objects for Dagger by reading a ToaUseCase, an
 * InStoreComponentUtils and a ConfigurationManager from their providers and passing them to the
 * constructor in that order. No member injection follows, so a constructed instance is complete.
 * The providers are fixed when the factory is built through the constructor or create.
 */
package com.taltelin.mobile.home.common.view.toa;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ToaHomeBannerViewModel_Factory implements Factory<ToaHomeBannerViewModel> {
  private final Provider<ToaUseCase> toaUseCaseProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ToaHomeBannerViewModel_Factory(Provider<ToaUseCase> toaUseCaseProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.toaUseCaseProvider = toaUseCaseProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ToaHomeBannerViewModel get() {
    // The three providers are read in constructor-parameter order on every call, and new is called
    // each time, so each get builds a separate view model.
    return newInstance(toaUseCaseProvider.get(), inStoreComponentUtilsProvider.get(), configurationManagerProvider.get());
  }

  public static ToaHomeBannerViewModel_Factory create(Provider<ToaUseCase> toaUseCaseProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ToaHomeBannerViewModel_Factory(toaUseCaseProvider, inStoreComponentUtilsProvider, configurationManagerProvider);
  }

  // Constructs the view model directly from ready values without using the providers, and the
  // argument order must match the ToaHomeBannerViewModel constructor.
  public static ToaHomeBannerViewModel newInstance(ToaUseCase toaUseCase,
      InStoreComponentUtils inStoreComponentUtils, ConfigurationManager configurationManager) {
    return new ToaHomeBannerViewModel(toaUseCase, inStoreComponentUtils, configurationManager);
  }
}
