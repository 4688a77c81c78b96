/*
 * Creates AddAllResultViewModel objects from an LAFSelectors provider and an AddAllAnalytics
 * provider. get() resolves both, selectors first, and passes them to newInstance. Every call
 * therefore yields a new view model built with whatever instances those providers hand out.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.AddAllAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAllResultViewModel_Factory implements Factory<AddAllResultViewModel> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<AddAllAnalytics> analyticsProvider;

  public AddAllResultViewModel_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<AddAllAnalytics> analyticsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddAllResultViewModel get() {
    return newInstance(lafSelectorsProvider.get(), analyticsProvider.get());
  }

  public static AddAllResultViewModel_Factory create(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<AddAllAnalytics> analyticsProvider) {
    return new AddAllResultViewModel_Factory(lafSelectorsProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready values, and get() goes through here. A change to the
   * constructor's parameters must be carried into this method, into create and into the fields.
   */
  public static AddAllResultViewModel newInstance(LAFSelectors lafSelectors,
      AddAllAnalytics analytics) {
    return new AddAllResultViewModel(lafSelectors, analytics);
  }
}
