/*
 * Lets Dagger Android inject DidYouForgetSomethingFragment. Its subcomponent factory sits in the
 * injector map under the fragment's class. Each injection builds a FragmentScope subcomponent
 * carrying ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DidYouForgetSomethingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesDidYouForgetSomethingFragment.DidYouForgetSomethingFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesDidYouForgetSomethingFragment {
  /**
   * Private because the module has only abstract bindings and nothing here is meant to be
   * constructed.
   */
  private ShoppingListTabsFeatureModule_ContributesDidYouForgetSomethingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DidYouForgetSomethingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DidYouForgetSomethingFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings from ShoppingListViewModelModule are cached per subcomponent, and a new
   * subcomponent is made for each injected fragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface DidYouForgetSomethingFragmentSubcomponent extends AndroidInjector<DidYouForgetSomethingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DidYouForgetSomethingFragment> {}
  }
}
