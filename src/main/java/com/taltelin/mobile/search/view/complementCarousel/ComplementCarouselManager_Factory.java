/*
 * Supplies ComplementCarouselManager instances to Dagger from providers of a CartAndListHelper,
 * LAFSelectors and a ComplementCarouselAnalyticsManager. get resolves them in that order and
 * passes them to newInstance, which calls the constructor, and create builds the factory from the
 * three providers. The analytics dependency can itself come from
 * ComplementCarouselAnalyticsManager_Factory, so resolving one carousel manager may also resolve a
 * Telemeter, LAFSelectors and a CartHelper.
 */
package com.taltelin.mobile.search.view.complementCarousel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productcarousel.builder.util.CartAndListHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComplementCarouselManager_Factory implements Factory<ComplementCarouselManager> {
  private final Provider<CartAndListHelper> cartAndListHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Queried on every get, so an unscoped binding gives each carousel manager its own analytics
   * manager.
   */
  private final Provider<ComplementCarouselAnalyticsManager> carouselAnalyticsManagerProvider;

  public ComplementCarouselManager_Factory(Provider<CartAndListHelper> cartAndListHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ComplementCarouselAnalyticsManager> carouselAnalyticsManagerProvider) {
    this.cartAndListHelperProvider = cartAndListHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.carouselAnalyticsManagerProvider = carouselAnalyticsManagerProvider;
  }

  @Override
  public ComplementCarouselManager get() {
    // The LAFSelectors passed here and the one inside the analytics manager are the same object
    // only if their provider returns a shared instance.
    return newInstance(cartAndListHelperProvider.get(), lafSelectorsProvider.get(), carouselAnalyticsManagerProvider.get());
  }

  public static ComplementCarouselManager_Factory create(
      Provider<CartAndListHelper> cartAndListHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ComplementCarouselAnalyticsManager> carouselAnalyticsManagerProvider) {
    return new ComplementCarouselManager_Factory(cartAndListHelperProvider, lafSelectorsProvider, carouselAnalyticsManagerProvider);
  }

  public static ComplementCarouselManager newInstance(CartAndListHelper cartAndListHelper,
      LAFSelectors lafSelectors, ComplementCarouselAnalyticsManager carouselAnalyticsManager) {
    return new ComplementCarouselManager(cartAndListHelper, lafSelectors, carouselAnalyticsManager);
  }
}
