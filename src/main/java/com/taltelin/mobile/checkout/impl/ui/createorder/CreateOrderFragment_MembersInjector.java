/*
 * Fills the injectable fields of an already created CreateOrderFragment. injectMembers first sets
 * the Android injector through the base fragment's injector, then sets the view-model factory
 * through injectViewModelFactory. The inherited field is therefore filled before the fragment's
 * own field.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
public final class CreateOrderFragment_MembersInjector implements MembersInjector<CreateOrderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateOrderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // Each call pulls fresh values from both providers, so injecting the same fragment twice
  // overwrites both fields with whatever the providers return at that time.
  @Override
  public void injectMembers(CreateOrderFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly rather than through a setter, so viewModelFactory must stay
  // non-private and reachable from this package. The annotation records the field's full name.
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
