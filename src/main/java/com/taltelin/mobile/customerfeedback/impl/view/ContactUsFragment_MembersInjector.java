/*
 * Populates a ContactUsFragment's android injector, build and ViewModel factory fields from
 * providers supplied at construction. injectMembers fills the inherited field through
 * BaseFragment_MembersInjector before calling the two static setters below, which write the
 * subclass fields directly.
 */
package com.taltelin.mobile.customerfeedback.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The constructor and create are interchangeable; neither calls any provider, so dependencies
   * are resolved only when injectMembers runs.
   */
  public ContactUsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Build> buildProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.buildProvider = buildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactUsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Build> buildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactUsFragment_MembersInjector(androidInjectorProvider, buildProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    // Each get() here runs per injection, so injecting two fragments asks the providers twice;
    // whether they hand back the same object depends on how the bindings are scoped.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBuild(instance, buildProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.ContactUsFragment.build")
  public static void injectBuild(ContactUsFragment instance, Build build) {
    instance.build = build;
  }

  /**
   * Takes the androidx ViewModelProvider.Factory interface, so any implementation of it can be
   * stored in the field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.ContactUsFragment.viewModelFactory")
  public static void injectViewModelFactory(ContactUsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
