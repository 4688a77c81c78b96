/*
 * Supplies a PharmacyLocatorDetailsFragment with its injectable fields through Dagger. Two
 * providers are stored at construction, and nothing is resolved until injectMembers runs. Each
 * call to injectMembers takes one value from each provider and writes it into the given fragment.
 * The base-class Android injector is set before the fragment's own view-model factory.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorDetailsFragment_MembersInjector implements MembersInjector<PharmacyLocatorDetailsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; calling get() on them is left to injectMembers, so building this
     * injector resolves nothing.
     */
    public PharmacyLocatorDetailsFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static entry point with the same effect as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<PharmacyLocatorDetailsFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PharmacyLocatorDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Supertype members go first, as javax.inject requires for fields, so the base-class injector
     * is in place before the subclass field is set.
     */
    @Override
    public void injectMembers(PharmacyLocatorDetailsFragment instance) {
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes straight into the field, so the field cannot be private; no null check is made, and a
     * null factory is stored as given.
     */
    @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsFragment.viewModelFactory")
    public static void injectViewModelFactory(PharmacyLocatorDetailsFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
