/*
 * Fills the injected fields of a CouponFilterAndSortActivity from five providers held since
 * construction. injectMembers first sets the four fields the activity inherits from
 * AbstractFragmentActivity, using that class's static injector methods. It then sets the
 * activity's own preferences field through injectPreferences. Each call reads every provider once,
 * so whether instances are shared across activities depends on how each provider is scoped.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view;

import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.dev.DevMode;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.instore.utils.InStorePreferences;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponFilterAndSortActivity_MembersInjector implements MembersInjector<CouponFilterAndSortActivity> {
  // The providers are stored here and are not read until injectMembers runs, so building the
  // injector creates none of the injected objects.
  private final Provider<InStorePreferences> inStorePreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<DevMode> devModeProvider;

  private final Provider<CouponPreferences> preferencesProvider;

  public CouponFilterAndSortActivity_MembersInjector(
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<DevMode> devModeProvider,
      Provider<CouponPreferences> preferencesProvider) {
    this.inStorePreferencesProvider = inStorePreferencesProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.devModeProvider = devModeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Static entry point that only forwards its five providers to the constructor, without reading
  // any of them.
  public static MembersInjector<CouponFilterAndSortActivity> create(
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<DevMode> devModeProvider,
      Provider<CouponPreferences> preferencesProvider) {
    return new CouponFilterAndSortActivity_MembersInjector(inStorePreferencesProvider, androidInjectorProvider, userManagerComponentProvider, devModeProvider, preferencesProvider);
  }

  // Inherited fields are set before the field declared on this activity, by delegating to
  // AbstractFragmentActivity_MembersInjector rather than writing them here.
  @Override
  public void injectMembers(CouponFilterAndSortActivity instance) {
    AbstractFragmentActivity_MembersInjector.injectInStorePreferences(instance, inStorePreferencesProvider.get());
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragmentActivity_MembersInjector.injectUserManagerComponent(instance, userManagerComponentProvider.get());
    AbstractFragmentActivity_MembersInjector.injectDevMode(instance, devModeProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Writes the preferences field directly, so that field must be visible from this package. It can
  // also be called on its own to set just this field without touching the inherited ones.
  @InjectedFieldSignature("com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortActivity.preferences")
  public static void injectPreferences(CouponFilterAndSortActivity instance,
      CouponPreferences preferences) {
    instance.preferences = preferences;
  }
}
