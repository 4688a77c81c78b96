/*
 * Lets Dagger Android inject AddShoppingListDialogFragment. The bound subcomponent factory is
 * stored in the injector map under the fragment's class. Each injection builds a new subcomponent
 * with ShoppingListViewModelModule installed.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.AddShoppingListDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributeAddShoppingListDialogFragment.AddShoppingListDialogFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributeAddShoppingListDialogFragment {
  private ShoppingListTabsFeatureModule_ContributeAddShoppingListDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddShoppingListDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddShoppingListDialogFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScope in this subcomponent are created at most once per subcomponent.
   * Because a fresh subcomponent is made for each injected fragment, such objects are shared only
   * within one fragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface AddShoppingListDialogFragmentSubcomponent extends AndroidInjector<AddShoppingListDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddShoppingListDialogFragment> {}
  }
}
