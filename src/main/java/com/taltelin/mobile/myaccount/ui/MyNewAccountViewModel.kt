package com.taltelin.mobile.myaccount.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Shared by the my-account screens of one activity: the action the host is to launch next, the
 * toolbar title the shown screen asks for, the onboarding flag and the product preference choices.
 */
class MyNewAccountViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
) : ViewModel() {

    private val myAccountActions = MutableLiveData<MyAccountActions>(MyAccountActions.NoAction)
    private val toolBarTitle = MutableLiveData<String>()

    fun getMyAccountActionsLiveData(): LiveData<MyAccountActions> = myAccountActions

    fun getToolBarTitleLiveData(): LiveData<String> = toolBarTitle

    fun updateMyAccountActionsAndLaunch(action: MyAccountActions) {
        myAccountActions.value = action
    }

    fun resetActionState() = updateMyAccountActionsAndLaunch(MyAccountActions.NoAction)

    fun updateToolBar(title: String) {
        toolBarTitle.value = title
    }

    /** Records whether the account onboarding pages have been seen. */
    fun updateNewAccountOnBoardingPref(seen: Boolean) =
        preferencesManager.setBoolean(Constants.NEW_ACCOUNT_ON_BOARDING_PREF, seen)

    /** A new list on each call, every item unchecked. */
    fun getAvoidProductList(): List<ProductPreference.Products> = listOf(
        "Dairy", "Egg", "Fish", "Gelatin", "Gluten", "Peanut", "Sesame", "Shellfish", "Soy", "Tree Nut", "Wheat",
    ).map { ProductPreference.Products(it, false) }

    fun getInterestedProductList(): List<ProductPreference.Products> = listOf(
        "Healthy Eating", "Ketogenic", "Low Fodmap", "Paleo", "Plant Based", "Vegan", "Vegetarian", "Whole Foods",
    ).map { ProductPreference.Products(it, false) }

    sealed class MyAccountActions {
        object NoAction : MyAccountActions()
        object LaunchMyAccountLandingPage : MyAccountActions()
        object LaunchOnBoardingLastPage : MyAccountActions()
    }

    sealed class ProductPreference {
        data class Products(val name: String, val checkedStatus: Boolean) : ProductPreference()
    }
}
