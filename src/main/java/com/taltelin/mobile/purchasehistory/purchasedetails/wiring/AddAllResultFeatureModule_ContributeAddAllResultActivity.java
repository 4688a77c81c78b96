/*
 * Registers an injector for AddAllResultActivity by binding its subcomponent factory into a map
 * keyed by the activity class. dagger.android looks the factory up in that map and creates an
 * ActivityScope subcomponent that installs AddAllViewModelModule and injects the activity.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AddAllResultFeatureModule_ContributeAddAllResultActivity.AddAllResultActivitySubcomponent.class
)
public abstract class AddAllResultFeatureModule_ContributeAddAllResultActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated, since it only
   * carries binding declarations.
   */
  private AddAllResultFeatureModule_ContributeAddAllResultActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(AddAllResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAllResultActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules =  {
      AddAllViewModelModule.class,
  })
  public interface AddAllResultActivitySubcomponent extends AndroidInjector<AddAllResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAllResultActivity> {
    }
  }
}
