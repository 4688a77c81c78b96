/*
 * Registers CheckoutActivity with dagger.android. The @Binds method puts the activity's
 * subcomponent factory into the injector map under CheckoutActivity.class, so injecting a
 * CheckoutActivity creates a CheckoutActivitySubcomponent that uses CheckoutModule and
 * CheckoutFragmentsModule.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.CheckoutActivity;
import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFeatureModule_ContributeCheckoutActivity.CheckoutActivitySubcomponent.class
)
public abstract class CheckoutFeatureModule_ContributeCheckoutActivity {
  private CheckoutFeatureModule_ContributeCheckoutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CheckoutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckoutActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings live as long as one subcomponent, which is made per injected activity
   * instance.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      CheckoutModule.class,
      CheckoutFragmentsModule.class
    }
  )
  public interface CheckoutActivitySubcomponent extends AndroidInjector<CheckoutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutActivity> {}
  }
}
