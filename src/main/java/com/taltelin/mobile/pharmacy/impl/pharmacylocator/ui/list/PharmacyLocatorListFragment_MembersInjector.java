/*
 * Supplies a PharmacyLocatorListFragment with its injectable fields through Dagger. It keeps
 * providers for the Android injector and the view-model factory. injectMembers pulls one value
 * from each provider per call. It sets the base-class field first and the fragment's own
 * viewModelFactory field second.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list;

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
public final class PharmacyLocatorListFragment_MembersInjector implements MembersInjector<PharmacyLocatorListFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Stores the two providers without resolving them, so their targets are created, if at all,
     * only during injection.
     */
    public PharmacyLocatorListFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static entry point with the same effect as the constructor, exposed through the
     * MembersInjector interface.
     */
    public static MembersInjector<PharmacyLocatorListFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PharmacyLocatorListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Supertype members go first, as javax.inject requires for fields, so BaseFragment state
     * exists before the list fragment's own field is filled.
     */
    @Override
    public void injectMembers(PharmacyLocatorListFragment instance) {
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, which needs package-level access to it; the value is stored
     * unchecked, including null.
     */
    @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list.PharmacyLocatorListFragment.viewModelFactory")
    public static void injectViewModelFactory(PharmacyLocatorListFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
