/*
 * Fills the injectable fields of an existing ToaWithAnalyticsView rather than constructing one.
 * injectMembers() takes one value from each stored provider and writes it through the two static
 * helpers. Those helpers assign the fields directly, so the fields must be visible from this
 * package. Each helper can also be called on its own to set a single field.
 */
package com.taltelin.mobile.monetization.views.toa;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ToaWithAnalyticsView_MembersInjector implements MembersInjector<ToaWithAnalyticsView> {
  private final Provider<ToaAnalyticHolder> analyticHolderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ToaWithAnalyticsView_MembersInjector(Provider<ToaAnalyticHolder> analyticHolderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticHolderProvider = analyticHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ToaWithAnalyticsView> create(
      Provider<ToaAnalyticHolder> analyticHolderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ToaWithAnalyticsView_MembersInjector(analyticHolderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ToaWithAnalyticsView instance) {
    // The analytic holder is set before the view model factory. Each call asks the providers
    // again, so injecting the same view twice replaces the earlier values.
    injectAnalyticHolder(instance, analyticHolderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.monetization.views.toa.ToaWithAnalyticsView.analyticHolder")
  public static void injectAnalyticHolder(ToaWithAnalyticsView instance,
      ToaAnalyticHolder analyticHolder) {
    // This is a plain field write with no null check, so whatever the provider returned is stored
    // as it is.
    instance.analyticHolder = analyticHolder;
  }

  @InjectedFieldSignature("com.taltelin.mobile.monetization.views.toa.ToaWithAnalyticsView.viewModelFactory")
  public static void injectViewModelFactory(ToaWithAnalyticsView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
