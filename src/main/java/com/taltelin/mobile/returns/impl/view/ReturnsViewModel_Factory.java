/*
 * Builds ReturnsViewModel objects from a SubmitReturnInteractor and a RefundsAnalytics, each taken
 * from its own provider when get() runs. newInstance calls the constructor directly, so each get()
 * gives a separate view model.
 */
package com.taltelin.mobile.returns.impl.view;

import com.taltelin.mobile.returns.impl.analytics.RefundsAnalytics;
import com.taltelin.mobile.returns.impl.network.SubmitReturnInteractor;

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
    "rawtypes"
})
public final class ReturnsViewModel_Factory implements Factory<ReturnsViewModel> {
  private final Provider<SubmitReturnInteractor> interactorProvider;

  private final Provider<RefundsAnalytics> analyticsProvider;

  public ReturnsViewModel_Factory(Provider<SubmitReturnInteractor> interactorProvider,
      Provider<RefundsAnalytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReturnsViewModel get() {
    // The interactor is resolved before analytics because of Java's left-to-right argument order;
    // if the interactor provider throws, the analytics provider is never asked and no view model
    // is built.
    return newInstance(interactorProvider.get(), analyticsProvider.get());
  }

  public static ReturnsViewModel_Factory create(
      Provider<SubmitReturnInteractor> interactorProvider,
      Provider<RefundsAnalytics> analyticsProvider) {
    return new ReturnsViewModel_Factory(interactorProvider, analyticsProvider);
  }

  // Lets a caller that already holds both dependencies build a view model without the factory or
  // its providers.
  public static ReturnsViewModel newInstance(SubmitReturnInteractor interactor,
      RefundsAnalytics analytics) {
    return new ReturnsViewModel(interactor, analytics);
  }
}
