/*
 * Fills the injected fields of an already constructed ShoppableToaWithAnalyticsView rather than
 * creating one. injectMembers resolves each of its three providers and writes the analytic holder,
 * the ViewModelProvider.Factory and the carousel navigation helper into the instance, in that
 * order. The static inject methods each assign one field and can be called on their own. Because
 * they write the fields directly from another class, those fields cannot be private in the view.
 */
package com.taltelin.mobile.monetization.shoppable;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder;
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppableToaWithAnalyticsView_MembersInjector implements MembersInjector<ShoppableToaWithAnalyticsView> {
  private final Provider<ToaAnalyticHolder> analyticHolderProvider;

  /**
   * Only the factory is injected; this class creates no view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductCarouselNavigationHelper> carouselNavigationHelperProvider;

  public ShoppableToaWithAnalyticsView_MembersInjector(
      Provider<ToaAnalyticHolder> analyticHolderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductCarouselNavigationHelper> carouselNavigationHelperProvider) {
    this.analyticHolderProvider = analyticHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.carouselNavigationHelperProvider = carouselNavigationHelperProvider;
  }

  public static MembersInjector<ShoppableToaWithAnalyticsView> create(
      Provider<ToaAnalyticHolder> analyticHolderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductCarouselNavigationHelper> carouselNavigationHelperProvider) {
    return new ShoppableToaWithAnalyticsView_MembersInjector(analyticHolderProvider, viewModelFactoryProvider, carouselNavigationHelperProvider);
  }

  @Override
  public void injectMembers(ShoppableToaWithAnalyticsView instance) {
    injectAnalyticHolder(instance, analyticHolderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCarouselNavigationHelper(instance, carouselNavigationHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified target field; the static method lets callers set
   * just this one field, for example in a test.
   */
  @InjectedFieldSignature("com.taltelin.mobile.monetization.shoppable.ShoppableToaWithAnalyticsView.analyticHolder")
  public static void injectAnalyticHolder(ShoppableToaWithAnalyticsView instance,
      ToaAnalyticHolder analyticHolder) {
    instance.analyticHolder = analyticHolder;
  }

  @InjectedFieldSignature("com.taltelin.mobile.monetization.shoppable.ShoppableToaWithAnalyticsView.viewModelFactory")
  public static void injectViewModelFactory(ShoppableToaWithAnalyticsView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.monetization.shoppable.ShoppableToaWithAnalyticsView.carouselNavigationHelper")
  public static void injectCarouselNavigationHelper(ShoppableToaWithAnalyticsView instance,
      ProductCarouselNavigationHelper carouselNavigationHelper) {
    instance.carouselNavigationHelper = carouselNavigationHelper;
  }
}
