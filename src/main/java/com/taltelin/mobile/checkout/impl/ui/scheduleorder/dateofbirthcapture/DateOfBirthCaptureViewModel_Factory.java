/*
 * Produces DateOfBirthCaptureViewModel objects from three providers: the same cart helper,
 * telemeter and checkout trio the scheduling analytics factory uses. get() reads each provider
 * once and passes the values to newInstance, which calls the constructor directly. create builds
 * the factory from providers, and newInstance serves callers that already hold the dependencies.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateOfBirthCaptureViewModel_Factory implements Factory<DateOfBirthCaptureViewModel> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public DateOfBirthCaptureViewModel_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider, Provider<Checkout> checkoutProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public DateOfBirthCaptureViewModel get() {
    // Each call creates a new view model, and the three dependencies are fetched again from their
    // providers every time, in constructor order.
    return newInstance(cartHelperProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  public static DateOfBirthCaptureViewModel_Factory create(
      Provider<CartHelper> cartHelperProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new DateOfBirthCaptureViewModel_Factory(cartHelperProvider, telemeterProvider, checkoutProvider);
  }

  public static DateOfBirthCaptureViewModel newInstance(CartHelper cartHelper, Telemeter telemeter,
      Checkout checkout) {
    // This is a positional call, so the argument order must track the constructor's parameter
    // order.
    return new DateOfBirthCaptureViewModel(cartHelper, telemeter, checkout);
  }
}
