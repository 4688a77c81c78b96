/*
 * Creates StartMyCartHelperImpl from a configuration manager and a shopping list interactor. The
 * constructor and create keep the two providers. Each get() resolves them in that order and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so each call gives a new
 * helper.
 */
package com.taltelin.mobile.startmycart.wiring;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;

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
public final class StartMyCartHelperImpl_Factory implements Factory<StartMyCartHelperImpl> {
  // Providers are stored so that the configuration manager and the interactor are fetched on each
  // get(), whatever scope their own bindings have.
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  public StartMyCartHelperImpl_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  @Override
  public StartMyCartHelperImpl get() {
    return newInstance(configurationManagerProvider.get(), shoppingListInteractorProvider.get());
  }

  public static StartMyCartHelperImpl_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new StartMyCartHelperImpl_Factory(configurationManagerProvider, shoppingListInteractorProvider);
  }

  // Suits callers that already hold both dependencies; it adds no checks.
  public static StartMyCartHelperImpl newInstance(ConfigurationManager configurationManager,
      ShoppingListInteractor shoppingListInteractor) {
    return new StartMyCartHelperImpl(configurationManager, shoppingListInteractor);
  }
}
