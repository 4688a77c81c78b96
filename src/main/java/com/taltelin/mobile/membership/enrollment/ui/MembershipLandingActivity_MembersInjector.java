/*
 * Fills the injected fields of MembershipLandingActivity from ten providers. injectMembers first
 * sets the fields declared higher in the class hierarchy by delegating to
 * BaseActivity_MembersInjector and ViewBindingNavigationActivity_MembersInjector. It then sets the
 * activity's own fields through the static inject methods below, which assign the fields directly.
 * Nothing is resolved when the injector is built. Every provider is read only when injectMembers
 * runs.
 */
package com.taltelin.mobile.membership.enrollment.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.addressbook.AddressBookEntryPoint;
import com.taltelin.mobile.authentication.action.AuthNavigator;
import com.taltelin.mobile.banner.BannerHelper;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.telemetry.Telemeter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipLandingActivity_MembersInjector implements MembersInjector<MembershipLandingActivity> {
  // Feeds the androidInjector field that BaseActivity_MembersInjector sets. It is not stored on
  // this class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  // Feeds the factory that ViewBindingNavigationActivity_MembersInjector sets. It has the same
  // type as activityViewModelFactoryProvider but is a separate provider, so the two fields can
  // receive different factories.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<BannerHelper> bannerHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  // Feeds the viewModelFactory field declared on MembershipLandingActivity itself. This is the
  // last field set in injectMembers.
  private final Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider;

  // Stores the providers unchanged. A provider that cannot supply its dependency fails only later,
  // when injectMembers calls get() on it.
  public MembershipLandingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<BannerHelper> bannerHelperProvider,
      Provider<Telemeter> telemeterProvider, Provider<AuthNavigator> authNavigatorProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider,
      Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.bannerHelperProvider = bannerHelperProvider;
    this.telemeterProvider = telemeterProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
    this.activityViewModelFactoryProvider = activityViewModelFactoryProvider;
  }

  // Uses the same parameter order as the constructor. Both ViewModelProvider.Factory providers
  // share one type, so passing them in swapped slots still compiles but sends each factory to the
  // wrong field.
  public static MembersInjector<MembershipLandingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<BannerHelper> bannerHelperProvider,
      Provider<Telemeter> telemeterProvider, Provider<AuthNavigator> authNavigatorProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider,
      Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider) {
    return new MembershipLandingActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, bannerProvider, bannerHelperProvider, telemeterProvider, authNavigatorProvider, addressBookEntryPointProvider, activityViewModelFactoryProvider);
  }

  // Sets fields from the top of the hierarchy down: BaseActivity, then
  // ViewBindingNavigationActivity, then this activity. Every provider's get() runs once per call,
  // so injecting the same activity twice asks each provider again and may replace the earlier
  // values.
  @Override
  public void injectMembers(MembershipLandingActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectBannerHelper(instance, bannerHelperProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
    // Sets the field on MembershipLandingActivity. The earlier injectViewModelFactory call set the
    // one reached through ViewBindingNavigationActivity.
    injectViewModelFactory(instance, activityViewModelFactoryProvider.get());
  }

  // Direct assignment, so the banner field must be visible from this package, and making it
  // private would break this call. A null from the provider is stored as is.
  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity.banner")
  public static void injectBanner(MembershipLandingActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity.bannerHelper")
  public static void injectBannerHelper(MembershipLandingActivity instance,
      BannerHelper bannerHelper) {
    instance.bannerHelper = bannerHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity.telemeter")
  public static void injectTelemeter(MembershipLandingActivity instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity.authNavigator")
  public static void injectAuthNavigator(MembershipLandingActivity instance,
      AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(MembershipLandingActivity instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }

  // Writes the field named in the signature above. injectMembers passes it the value from
  // activityViewModelFactoryProvider, not from viewModelFactoryProvider.
  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity.viewModelFactory")
  public static void injectViewModelFactory(MembershipLandingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
