/*
 * Creates AddAllInteractor from a cart helper, LAF selectors and the add-all analytics object.
 * get() resolves the three providers in that order on every call and hands the values to
 * newInstance, so each request receives a newly constructed interactor.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall;

import com.taltelin.mobile.cart.repository.CartHelper;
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
public final class AddAllInteractor_Factory implements Factory<AddAllInteractor> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<AddAllAnalytics> analyticsProvider;

  public AddAllInteractor_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<AddAllAnalytics> analyticsProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddAllInteractor get() {
    // The resolved values are not null-checked here. Whatever the providers return goes straight
    // to the constructor.
    return newInstance(cartHelperProvider.get(), lafSelectorsProvider.get(), analyticsProvider.get());
  }

  public static AddAllInteractor_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<AddAllAnalytics> analyticsProvider) {
    return new AddAllInteractor_Factory(cartHelperProvider, lafSelectorsProvider, analyticsProvider);
  }

  public static AddAllInteractor newInstance(CartHelper cartHelper, LAFSelectors lafSelectors,
      AddAllAnalytics analytics) {
    // The parameter order is cart helper, selectors, analytics. AddAllAnalytics_Factory orders its
    // overlapping arguments differently, so each newInstance must follow its own class's
    // constructor.
    return new AddAllInteractor(cartHelper, lafSelectors, analytics);
  }
}
