/*
 * Registers CartCouponsFragment with Dagger's Android injection. A map entry keyed by the fragment
 * class points to the subcomponent's Factory, which creates a fragment-scoped subcomponent that
 * installs no modules of its own and resolves everything from its parent.
 */
package com.taltelin.mobile.cart.injection;

import com.taltelin.mobile.cart.ui.coupons.CartCouponsFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the DI modules for the [CartCouponsFragment].
 */
@dagger.Module(subcomponents = {
  CartCouponsFragmentModule_ContributeCartCouponsFragment.CartCouponsFragmentSubcomponent.class
})
public abstract class CartCouponsFragmentModule_ContributeCartCouponsFragment {
    // The private constructor blocks instantiation, because only the declarations are used.
    private CartCouponsFragmentModule_ContributeCartCouponsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(CartCouponsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CartCouponsFragmentSubcomponent.Factory factory);

    // FragmentScope bindings are shared only within one fragment's subcomponent instance.
    @FragmentScope
    @Subcomponent
    public interface CartCouponsFragmentSubcomponent extends AndroidInjector<CartCouponsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CartCouponsFragment> {}
    }
}
