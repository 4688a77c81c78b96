package com.taltelin.mobile.myaccount.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.identity.client.IAuthenticationResult
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.authentication.config.b2cAuthorityUrl
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.provide_msal_config.ProvideMSALConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the my-account screens of one activity: the action the host is to launch next, the
 * toolbar title the shown screen asks for, the onboarding flag and the product preference choices;
 * for the sign-in information screens, the shopper's profile and the MSAL settings of the B2C pages
 * that change the e-mail address and the password.
 */
class MyNewAccountViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val msalConfig: ProvideMSALConfig,
    private val environmentResolver: EnvironmentResolver,
    private val banner: TaltelinBanner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileService: CustomerProfileService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val authNavigator: AuthNavigator,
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

    private val _userProfileData = MutableLiveData<Boolean>()

    /** After a B2C page gave a new token: true once the profile loads with it, false when it does not. */
    val userProfileData: LiveData<Boolean> = _userProfileData

    fun activeProfileLiveData(): LiveData<ExpandedCustomerProfileEntity> = customerProfileRepository.activeProfileLiveData()

    fun getAuthConfig(): Int = msalConfig.getB2CAuthConfig()

    fun getClientId(): List<String> = listOf(msalConfig.getClientId())

    fun getBannerUrlName(): String = banner.bannerUrlName

    fun getPasswordPolicy(): String = PASSWORD_CHANGE_POLICY

    fun getChangeEmailPolicy(): String = EMAIL_CHANGE_POLICY

    fun getAuthorityUrl(policy: String): String = b2cAuthorityUrl(environmentResolver, banner, policy)

    /** Keeps the token the password page gave as the shopper's credentials, then loads the profile with it. */
    fun getCustomerProfile(result: IAuthenticationResult?) {
        userManagerComponent.user?.putCredentials(result?.accessToken?.let { OAuthCredentials(it) })
        viewModelScope.launch {
            _userProfileData.value =
                customerProfileService.getCustomerProfile() is CustomerProfileService.GetCustomerProfileResult.Success
        }
    }

    /**
     * Signs the shopper out (the credentials and the profile on the device are dropped) and opens the
     * sign-in page again, as after a new e-mail address; [reason] names why.
     */
    @Suppress("UNUSED_PARAMETER")
    fun signOutUser(reason: String, activity: FragmentActivity?) {
        userManagerComponent.user?.removeCredentials()
        customerProfileRepository.setActiveProfile(null)
        activity?.run {
            startActivity(authNavigator.openSignInPage(this, reLogin = true))
            finish()
        }
    }

    sealed class MyAccountActions {
        object NoAction : MyAccountActions()
        object LaunchMyAccountLandingPage : MyAccountActions()
        object LaunchOnBoardingLastPage : MyAccountActions()
    }

    sealed class ProductPreference {
        data class Products(val name: String, val checkedStatus: Boolean) : ProductPreference()
    }

    private companion object {
        const val PASSWORD_CHANGE_POLICY = "B2C_1_password_change"
        const val EMAIL_CHANGE_POLICY = "B2C_1_email_change"
    }
}
