/*
 * Fills the injectable fields of a FavoritesCarouselFragment from eight javax.inject providers.
 * Creating the injector only stores the providers. injectMembers then takes one value from each,
 * hands the Android injector to BaseFragment_MembersInjector, and writes the other seven values
 * through this class's own public static helpers. The helpers assign the fragment's fields
 * directly with no checks. No state is shared apart from the providers, so repeated injections
 * each pull fresh values from them.
 */
package com.taltelin.mobile.startmycart.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.espot.util.EspotUtil;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesCarouselFragment_MembersInjector implements MembersInjector<FavoritesCarouselFragment> {
  /**
   * This is the only provider whose value is set through the base fragment's injector; every other
   * provider feeds a helper declared in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<EspotUtil> espotUtilProvider;

  /**
   * Despite the single Provider suffix, this holds a javax.inject Provider of a
   * ShoppingListFragmentProvider. Its get() returns the ShoppingListFragmentProvider object that
   * is stored in the fragment.
   */
  private final Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider;

  private final Provider<StartMyCartNavHelper> startMyCartNavHelperProvider;

  private final Provider<StartMyCartAnalyticsHelper> startMyCartAnalyticsHelperProvider;

  /**
   * Keeps the eight providers without resolving them, so no dependency is built until
   * injectMembers runs.
   */
  public FavoritesCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<EspotUtil> espotUtilProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider,
      Provider<StartMyCartNavHelper> startMyCartNavHelperProvider,
      Provider<StartMyCartAnalyticsHelper> startMyCartAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.espotUtilProvider = espotUtilProvider;
    this.shoppingListFragmentProvider = shoppingListFragmentProvider;
    this.startMyCartNavHelperProvider = startMyCartNavHelperProvider;
    this.startMyCartAnalyticsHelperProvider = startMyCartAnalyticsHelperProvider;
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order, returning the
   * injector as MembersInjector<FavoritesCarouselFragment>.
   */
  public static MembersInjector<FavoritesCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<EspotUtil> espotUtilProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider,
      Provider<StartMyCartNavHelper> startMyCartNavHelperProvider,
      Provider<StartMyCartAnalyticsHelper> startMyCartAnalyticsHelperProvider) {
    return new FavoritesCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider, lafSelectorsProvider, espotUtilProvider, shoppingListFragmentProvider, startMyCartNavHelperProvider, startMyCartAnalyticsHelperProvider);
  }

  /**
   * Resolves each provider exactly once per call, in declaration order. The inherited Android
   * injector comes first and the fragment's own seven fields follow. The fragment must be
   * non-null, because every own helper dereferences it.
   */
  @Override
  public void injectMembers(FavoritesCarouselFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Unlike FavoritesActivity, whose view model factory is set by a navigation activity helper,
    // this fragment declares viewModelFactory itself, so it is set here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectEspotUtil(instance, espotUtilProvider.get());
    injectShoppingListFragmentProvider(instance, shoppingListFragmentProvider.get());
    injectStartMyCartNavHelper(instance, startMyCartNavHelperProvider.get());
    injectStartMyCartAnalyticsHelper(instance, startMyCartAnalyticsHelperProvider.get());
  }

  /**
   * Public and static so other injectors can set this one field. It assigns
   * instance.viewModelFactory directly, which requires the field to be visible within the package
   * rather than private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(FavoritesCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the banner value as returned by bannerProvider; a null result stays null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.banner")
  public static void injectBanner(FavoritesCarouselFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  /**
   * Same direct write for the lafSelectors field; the activity injector has a helper of the same
   * shape for its own field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.lafSelectors")
  public static void injectLafSelectors(FavoritesCarouselFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  /**
   * Plain assignment of the espotUtil field; nothing here calls into the EspotUtil object.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.espotUtil")
  public static void injectEspotUtil(FavoritesCarouselFragment instance, EspotUtil espotUtil) {
    instance.espotUtil = espotUtil;
  }

  /**
   * Gives the fragment the ShoppingListFragmentProvider object itself, not a javax.inject
   * Provider, so the fragment keeps one fixed instance from this injection.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.shoppingListFragmentProvider")
  public static void injectShoppingListFragmentProvider(FavoritesCarouselFragment instance,
      ShoppingListFragmentProvider shoppingListFragmentProvider) {
    instance.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }

  /**
   * Stores the StartMyCartNavHelper, the same helper type FavoritesFragment also receives.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.startMyCartNavHelper")
  public static void injectStartMyCartNavHelper(FavoritesCarouselFragment instance,
      StartMyCartNavHelper startMyCartNavHelper) {
    instance.startMyCartNavHelper = startMyCartNavHelper;
  }

  /**
   * The last write in injectMembers. Like the other helpers it checks neither argument, so a null
   * value stays null in the field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment.startMyCartAnalyticsHelper")
  public static void injectStartMyCartAnalyticsHelper(FavoritesCarouselFragment instance,
      StartMyCartAnalyticsHelper startMyCartAnalyticsHelper) {
    instance.startMyCartAnalyticsHelper = startMyCartAnalyticsHelper;
  }
}
