/*
 * Supplies ComplementCarouselAnalyticsManager instances to Dagger from three providers: a
 * Telemeter, LAFSelectors and a CartHelper. get resolves the three in that order and hands them to
 * newInstance, which calls the constructor. create builds the factory from the providers, and
 * newInstance also works when the three objects are already at hand.
 */
package com.taltelin.mobile.search.view.complementCarousel;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComplementCarouselAnalyticsManager_Factory implements Factory<ComplementCarouselAnalyticsManager> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public ComplementCarouselAnalyticsManager_Factory(Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<CartHelper> cartHelperProvider) {
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public ComplementCarouselAnalyticsManager get() {
    // Each call resolves all three providers and builds a new manager, so any sharing of the
    // injected objects comes from their providers' scopes.
    return newInstance(telemeterProvider.get(), lafSelectorsProvider.get(), cartHelperProvider.get());
  }

  public static ComplementCarouselAnalyticsManager_Factory create(
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new ComplementCarouselAnalyticsManager_Factory(telemeterProvider, lafSelectorsProvider, cartHelperProvider);
  }

  /**
   * Parameter order matches the constructor: telemeter, then selectors, then cart helper.
   */
  public static ComplementCarouselAnalyticsManager newInstance(Telemeter telemeter,
      LAFSelectors lafSelectors, CartHelper cartHelper) {
    return new ComplementCarouselAnalyticsManager(telemeter, lafSelectors, cartHelper);
  }
}
