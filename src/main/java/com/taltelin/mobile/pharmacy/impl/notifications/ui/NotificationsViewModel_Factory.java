/*
 * Builds NotificationsViewModel instances for Dagger from three providers: the notifications
 * helper, a Telemeter and the pharmacy utility. The factories alongside show the helper's own
 * chain: NotificationsHelper takes a NotificationsManager, which takes a NotificationsService,
 * which takes a NotificationsApi, so resolving the helper can cascade down that chain. Providers
 * are held rather than values, so dependencies are looked up only when a view model is requested.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.ui;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsHelper;
import com.taltelin.telemetry.Telemeter;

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
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsHelper> helperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public NotificationsViewModel_Factory(Provider<NotificationsHelper> helperProvider,
      Provider<Telemeter> telemeterProvider, Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.helperProvider = helperProvider;
    this.telemeterProvider = telemeterProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Arguments are resolved left to right: helper, telemeter, then utility, matching the
    // constructor's parameter order.
    return newInstance(helperProvider.get(), telemeterProvider.get(), pharmacyUtilProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<NotificationsHelper> helperProvider,
      Provider<Telemeter> telemeterProvider, Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new NotificationsViewModel_Factory(helperProvider, telemeterProvider, pharmacyUtilProvider);
  }

  public static NotificationsViewModel newInstance(NotificationsHelper helper,
      Telemeter telemeter, PharmacyUtil pharmacyUtil) {
    return new NotificationsViewModel(helper, telemeter, pharmacyUtil);
  }
}
