/*
 * Sets the two injectable fields of a CreateListDialog. The dispatching Android injector goes in
 * through the base dialog-fragment injector, and a ViewModelProvider.Factory goes into the
 * dialog's field named viewModelProvider. Both providers are stored at construction and each is
 * queried once per injectMembers call.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.dialog;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CreateListDialog_MembersInjector implements MembersInjector<CreateListDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Holds a provider of ViewModelProvider.Factory, not of a ViewModelProvider. The name follows
  // the target field CreateListDialog.viewModelProvider.
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public CreateListDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateListDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new CreateListDialog_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreateListDialog instance) {
    // The inherited field is set before the dialog's own, and neither value is null-checked here.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog.viewModelProvider")
  public static void injectViewModelProvider(CreateListDialog instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
