/*
 * Populates four fields of a NuroDeliveryModalDialogFragment: the inherited Android injector, a
 * presenter, a configurable banner and a preferences manager. Providers are stored at
 * construction. injectMembers resolves each one in turn and passes it to the matching static
 * setter, starting with the base dialog's setter. Each setter writes a single field directly, so
 * the fragment sees these values only after injectMembers has run on it.
 */
package com.taltelin.mobile.onboarding.impl.nuro;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NuroDeliveryModalDialogFragment_MembersInjector implements MembersInjector<NuroDeliveryModalDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as the contract's Presenter interface, so the fragment receives whatever implementation
   * is bound to that interface.
   */
  private final Provider<NuroDeliveryModalContract.Presenter> presenterProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public NuroDeliveryModalDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NuroDeliveryModalContract.Presenter> presenterProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.bannerProvider = bannerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<NuroDeliveryModalDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NuroDeliveryModalContract.Presenter> presenterProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new NuroDeliveryModalDialogFragment_MembersInjector(androidInjectorProvider, presenterProvider, bannerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(NuroDeliveryModalDialogFragment instance) {
    // Resolution follows the order of these four lines. If a provider throws partway through, the
    // fields assigned by later lines stay unset.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The presenter is fetched per injection, so two fragments get the same presenter only if its
    // binding shares one instance.
    injectPresenter(instance, presenterProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.nuro.NuroDeliveryModalDialogFragment.presenter")
  public static void injectPresenter(NuroDeliveryModalDialogFragment instance,
      NuroDeliveryModalContract.Presenter presenter) {
    // Direct assignment requires presenter to be non-private, and a null presenter is stored
    // unchecked.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.nuro.NuroDeliveryModalDialogFragment.banner")
  public static void injectBanner(NuroDeliveryModalDialogFragment instance,
      ConfigurableBanner banner) {
    // Like the other setters, this overwrites any banner already on the instance, so calling it
    // twice keeps the last value.
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.nuro.NuroDeliveryModalDialogFragment.preferencesManager")
  public static void injectPreferencesManager(NuroDeliveryModalDialogFragment instance,
      TaltelinPreferencesManager preferencesManager) {
    // Can be called on its own, without the other setters, by code that only needs to replace the
    // preferences manager.
    instance.preferencesManager = preferencesManager;
  }
}
