/*
 * Fills the injectable fields of a FavoritesActivity from seven javax.inject providers. The
 * constructor or create() only stores the providers, and each injectMembers call takes one value
 * from every provider and passes it to a setter helper. The first four values go through the
 * helpers of BaseActivity_MembersInjector and ViewBindingNavigationActivity_MembersInjector, the
 * last three through this class's own static helpers, which assign the activity's fields directly.
 * The providers are the only state, so one injector can serve any number of activities.
 */
package com.taltelin.mobile.startmycart.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * Only stores the providers and calls no get(), so creating the injector builds none of the
   * seven dependencies; they are resolved at each injection instead.
   */
  public FavoritesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor and returns the injector typed
   * as MembersInjector<FavoritesActivity>.
   */
  public static MembersInjector<FavoritesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new FavoritesActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, lafSelectorsProvider, taltelinUserManagerComponentProvider, inStoreComponentUtilsProvider);
  }

  /**
   * Calls get() once on every provider for each activity passed in, so whether two activities
   * receive the same object depends only on how each provider is bound. Inherited fields are
   * filled first, the base activity layer and then the navigation activity layer, before the
   * fields FavoritesActivity declares itself.
   */
  @Override
  public void injectMembers(FavoritesActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The remaining three values go to FavoritesActivity's own fields through the static helpers
    // below.
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectTaltelinUserManagerComponent(instance, taltelinUserManagerComponentProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  /**
   * Writes the field directly, so lafSelectors must not be private in FavoritesActivity. It is
   * public and static so callers other than injectMembers can set just this field. A null instance
   * throws NullPointerException, and a null value is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesActivity.lafSelectors")
  public static void injectLafSelectors(FavoritesActivity instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  /**
   * Same plain write as injectLafSelectors, aimed at the taltelinUserManagerComponent field named
   * in the annotation.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesActivity.taltelinUserManagerComponent")
  public static void injectTaltelinUserManagerComponent(FavoritesActivity instance,
      TaltelinUserManagerComponent taltelinUserManagerComponent) {
    instance.taltelinUserManagerComponent = taltelinUserManagerComponent;
  }

  /**
   * This is the last field set by injectMembers. Nothing records an earlier injection, so calling
   * injectMembers again on the same activity overwrites each value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(FavoritesActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
