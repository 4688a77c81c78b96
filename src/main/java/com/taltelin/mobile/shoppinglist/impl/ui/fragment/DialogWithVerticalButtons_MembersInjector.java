/*
 * Sets the injectable fields of a DialogWithVerticalButtons. Its inherited field is written by the
 * bottom-sheet dialog-fragment injector rather than the plain dialog one. injectMembers reads each
 * of the two stored providers once and then assigns a ViewModelProvider.Factory to the dialog's
 * field named viewModelProvider.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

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
public final class DialogWithVerticalButtons_MembersInjector implements MembersInjector<DialogWithVerticalButtons> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Holds a provider of ViewModelProvider.Factory. The name matches the target field
  // DialogWithVerticalButtons.viewModelProvider, not the type.
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public DialogWithVerticalButtons_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DialogWithVerticalButtons> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new DialogWithVerticalButtons_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DialogWithVerticalButtons instance) {
    // The bottom-sheet base injector sets the inherited field first. No value is null-checked
    // before assignment.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  // Static so the field can be set on its own. It needs viewModelProvider to be non-private and
  // visible from this package.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.DialogWithVerticalButtons.viewModelProvider")
  public static void injectViewModelProvider(DialogWithVerticalButtons instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
