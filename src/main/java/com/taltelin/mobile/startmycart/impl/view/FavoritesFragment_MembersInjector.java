/*
 * Fills the injectable fields of a FavoritesFragment from thirteen javax.inject providers. The
 * constructor and create() only keep the providers. Each injectMembers call takes one value from
 * every provider, passes the Android injector to BaseFragment_MembersInjector, and writes the
 * other twelve values through this class's public static helpers. Each helper is a direct field
 * assignment with no check, so a null value is stored as is and a null fragment throws
 * NullPointerException. Apart from the providers nothing is kept, so one injector can fill any
 * number of fragments.
 */
package com.taltelin.mobile.startmycart.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.krogerabacus.Abacus;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.telemetry.Telemeter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  /**
   * Its value goes to the inherited field through BaseFragment_MembersInjector; all twelve other
   * providers feed helpers declared in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The prefixed name carries through to the helper, which is called injectMProductManager and
   * writes the mProductManager field.
   */
  private final Provider<ProductManager> mProductManagerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * A java.util.concurrent.Executor that is only handed to the fragment; the injector submits no
   * work to it.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<Abacus> abacusProvider;

  /**
   * ConfigurationManager and ConfigurationComponent are separate types with separate providers, so
   * each field gets its own value.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<StartMyCartNavHelper> startMyCartNavHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds a javax.inject Provider whose get() returns a ShoppingListFragmentProvider; the name is
   * not suffixed a second time.
   */
  private final Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider;

  /**
   * Stores all thirteen providers without calling get(). Building the injector therefore has no
   * side effects on the dependencies, and each is resolved per injection.
   */
  public FavoritesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<Executor> executorProvider, Provider<Abacus> abacusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<StartMyCartNavHelper> startMyCartNavHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mProductManagerProvider = mProductManagerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.executorProvider = executorProvider;
    this.abacusProvider = abacusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.telemeterProvider = telemeterProvider;
    this.startMyCartNavHelperProvider = startMyCartNavHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }

  /**
   * Same parameters in the same order as the constructor, returned as
   * MembersInjector<FavoritesFragment>. The types differ enough that most swapped arguments fail
   * to compile, but both view model factory and navigation helper are still matched only by
   * position.
   */
  public static MembersInjector<FavoritesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<Executor> executorProvider, Provider<Abacus> abacusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<StartMyCartNavHelper> startMyCartNavHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider) {
    return new FavoritesFragment_MembersInjector(androidInjectorProvider, mProductManagerProvider, inStoreComponentUtilsProvider, executorProvider, abacusProvider, configurationManagerProvider, taltelinUserManagerComponentProvider, configurationComponentProvider, taltelinPreferencesManagerProvider, telemeterProvider, startMyCartNavHelperProvider, viewModelFactoryProvider, shoppingListFragmentProvider);
  }

  /**
   * Calls get() exactly once on each provider, in declaration order. The base fragment's Android
   * injector comes first and the fragment's own fields follow. Whether two fragments share an
   * object depends only on how each provider is bound.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // From here on, every write targets a field declared on FavoritesFragment itself.
    injectMProductManager(instance, mProductManagerProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    // The executor is stored before any other collaborator in the fragment could use it, but the
    // injector itself never runs anything on it.
    injectExecutor(instance, executorProvider.get());
    injectAbacus(instance, abacusProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectTaltelinUserManagerComponent(instance, taltelinUserManagerComponentProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectTaltelinPreferencesManager(instance, taltelinPreferencesManagerProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectStartMyCartNavHelper(instance, startMyCartNavHelperProvider.get());
    // viewModelFactory is declared on this fragment, as in FavoritesCarouselFragment, rather than
    // set by a shared base helper.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShoppingListFragmentProvider(instance, shoppingListFragmentProvider.get());
  }

  /**
   * Public and static so any injector can set just this field. The direct write needs
   * mProductManager to be non-private and visible in this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.mProductManager")
  public static void injectMProductManager(FavoritesFragment instance,
      ProductManager mProductManager) {
    instance.mProductManager = mProductManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(FavoritesFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Plain assignment of the Executor; the helper neither wraps it nor checks it for null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.executor")
  public static void injectExecutor(FavoritesFragment instance, Executor executor) {
    instance.executor = executor;
  }

  /**
   * Stores the Abacus value exactly as the provider returned it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.abacus")
  public static void injectAbacus(FavoritesFragment instance, Abacus abacus) {
    instance.abacus = abacus;
  }

  /**
   * Sets the configurationManager field; configurationComponent is set separately by its own
   * helper.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.configurationManager")
  public static void injectConfigurationManager(FavoritesFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.taltelinUserManagerComponent")
  public static void injectTaltelinUserManagerComponent(FavoritesFragment instance,
      TaltelinUserManagerComponent taltelinUserManagerComponent) {
    instance.taltelinUserManagerComponent = taltelinUserManagerComponent;
  }

  /**
   * Same direct write pattern, aimed at the configurationComponent field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.configurationComponent")
  public static void injectConfigurationComponent(FavoritesFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.taltelinPreferencesManager")
  public static void injectTaltelinPreferencesManager(FavoritesFragment instance,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    instance.taltelinPreferencesManager = taltelinPreferencesManager;
  }

  /**
   * Stores the Telemeter; nothing is reported through it during injection.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.telemeter")
  public static void injectTelemeter(FavoritesFragment instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  /**
   * Sets the same StartMyCartNavHelper type that the carousel fragment receives.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.startMyCartNavHelper")
  public static void injectStartMyCartNavHelper(FavoritesFragment instance,
      StartMyCartNavHelper startMyCartNavHelper) {
    instance.startMyCartNavHelper = startMyCartNavHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.viewModelFactory")
  public static void injectViewModelFactory(FavoritesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment gets the ShoppingListFragmentProvider object itself, not its javax.inject
   * Provider. This is the last field injectMembers sets, and calling it again on the same fragment
   * overwrites every value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.startmycart.impl.view.FavoritesFragment.shoppingListFragmentProvider")
  public static void injectShoppingListFragmentProvider(FavoritesFragment instance,
      ShoppingListFragmentProvider shoppingListFragmentProvider) {
    instance.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }
}
