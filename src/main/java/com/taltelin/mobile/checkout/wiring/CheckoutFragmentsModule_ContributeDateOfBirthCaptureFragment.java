/*
 * Registers DateOfBirthCaptureFragment with dagger.android. Its subcomponent factory is placed in
 * the ClassKey map, so the fragment's injector is found by class at injection time.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeDateOfBirthCaptureFragment.DateOfBirthCaptureFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeDateOfBirthCaptureFragment {
  private CheckoutFragmentsModule_ContributeDateOfBirthCaptureFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DateOfBirthCaptureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DateOfBirthCaptureFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DateOfBirthCaptureFragmentSubcomponent extends AndroidInjector<DateOfBirthCaptureFragment> {
    /**
     * The create method inherited from AndroidInjector.Factory takes the fragment instance and
     * returns a subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DateOfBirthCaptureFragment> {}
  }
}
