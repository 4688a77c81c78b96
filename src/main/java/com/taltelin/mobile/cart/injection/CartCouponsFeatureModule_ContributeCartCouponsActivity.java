/*
 * Registers CartCouponsActivity with Dagger's Android injection. The @Binds method adds the
 * subcomponent's Factory to a map keyed by the activity class, and that factory creates an
 * activity-scoped subcomponent that also installs CartCouponsFragmentModule, so fragment injectors
 * hang off the activity's graph.
 */
package com.taltelin.mobile.cart.injection;

import com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity;
import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the DI modules for the [CartCouponsActivity].
 */
@dagger.Module(subcomponents = {
  CartCouponsFeatureModule_ContributeCartCouponsActivity.CartCouponsActivitySubcomponent.class
})
public abstract class CartCouponsFeatureModule_ContributeCartCouponsActivity {
    // The private constructor blocks instantiation; the class is only read for its binding
    // declarations.
    private CartCouponsFeatureModule_ContributeCartCouponsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CartCouponsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CartCouponsActivitySubcomponent.Factory factory);

    // Bindings marked ActivityScope are shared within one subcomponent instance, not across
    // activities.
    @ActivityScope
    @Subcomponent(modules = {CartCouponsFragmentModule.class})
    public interface CartCouponsActivitySubcomponent extends AndroidInjector<CartCouponsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CartCouponsActivity> {}
    }
}
