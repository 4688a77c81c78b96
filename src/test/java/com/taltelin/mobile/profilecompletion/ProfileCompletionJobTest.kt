package com.taltelin.mobile.profilecompletion

import android.os.Looper
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.LoyaltyEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import com.taltelin.mobile.profilecompletion.ui.OcadoAddressVerificationConfirmationFragmentDirections
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.oktaauth.signInTheApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Completing the profile after creating an account: the shopper goes from the landing page past the
 * product preferences to the alternate-id step, where the new id is saved on the loyalty service,
 * then enters an address (a four-digit ZIP code is refused), which is saved to their account, and
 * lands on the all-set page. In the running app (its own component, the shopper signed in on the app's
 * sign-in page), as the account creation and the product card's Register Card open it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileCompletionJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Signing in loads the shopper's profile into the app, as account creation does before it opens profile completion.
        retrofit = signedInRetrofit(backend, app, signInTheApp(app, backend))
    }

    @After
    fun tearDown() = backend.close()

    private fun viewModel(activity: ProfileCompletionActivity) = ViewModelProvider(activity)[ProfileCompletionViewModel::class.java]

    private fun ComposeHost.waitFor(text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (text !in texts() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("\"$text\" not shown: ${texts()}", text in texts())
    }

    /** Types [text] into the text field under the node tagged [tag], or the first one shown. */
    private fun ComposeHost.type(text: String, tag: String? = null) {
        fun SemanticsNode.field(): SemanticsNode? =
            if (config.getOrNull(SemanticsActions.SetText) != null) this else children.firstNotNullOfOrNull { it.field() }
        val field = nodes().filter { tag == null || it.config.getOrNull(SemanticsProperties.TestTag) == tag }.firstNotNullOf { it.field() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * The name-and-card page (opened by the Ocado address confirmation): Save waits for both names;
     * a free alternate id is checked on the loyalty service, then the name is saved to the profile and
     * the id linked to the shopper as a virtual card.
     */
    @Test
    fun theNameAndCardPageSavesTheNameAndLinksTheAltId() {
        // The shopper shops at a store of division 014.
        StoreManagerComponent(SharedPreferencesManager(app)).setPreferredStore(PreferredStore("014", "00943"))
        val activity = Robolectric.buildActivity(ProfileCompletionActivity::class.java, ProfileCompletionActivity.buildIntent(app))
            .setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(OcadoAddressVerificationConfirmationFragmentDirections.profileCompletetionUpdateInfoFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val save = page.findViewById<Button>(R.id.create_account_button)
        page.findViewById<KdsNameInput>(R.id.first_name).setText("Pat")
        page.findViewById<KdsGenericInput>(R.id.profile_alt_id_input).setText("5135550177")
        assertFalse(save.isEnabled)
        page.findViewById<KdsNameInput>(R.id.last_name).setText("Lee")
        assertTrue(save.isEnabled)

        save.performClick()
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val deadline = System.currentTimeMillis() + 20_000
        while (backend.area(LoyaltyEndpoints::class.java).cards["5135550177"] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(shopper.id, backend.area(LoyaltyEndpoints::class.java).cards["5135550177"])
        val profiles = CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit),
            DefaultCustomerProfileRepository(SharedPreferencesManager(app)), Banners.TALTELIN, Dispatchers.IO)
        val profile = (runBlocking { profiles.getCustomerProfile() } as CustomerProfileService.GetCustomerProfileResult.Success).profile
        assertEquals("Pat Lee", "${profile.firstName} ${profile.lastName}")
    }

    @Test
    fun theShopperSavesAnAltIdAndAnAddressAndIsAllSet() {
        val activity = Robolectric.buildActivity(ProfileCompletionActivity::class.java, ProfileCompletionActivity.buildIntent(app))
            .setup().get()
        val screen = ComposeHost {}
        screen.waitFor("Get Started")
        screen.click("Get Started")
        screen.waitFor("Skip This Step")
        screen.click("Skip This Step")

        screen.waitFor("Create an Alt ID")
        screen.type("5135550123")
        screen.click("Next")
        screen.waitFor("Enter Your Address")
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        assertEquals(shopper.id, backend.area(LoyaltyEndpoints::class.java).alternateIds["5135550123"])

        screen.type("12 Vine St", "ab_entry_address_line_1_input")
        screen.type("Cincinnati", "ab_entry_address_city_input")
        screen.click("Select State/Province")
        screen.click("Ohio")
        // A ZIP code of four digits is refused on the page; nothing is saved.
        screen.type("4520", "ab_entry_address_postal_code_input")
        screen.click("Next")
        screen.waitFor("Enter a valid ZIP or postal code.")
        assertEquals(emptyList<Any>(), viewModel(activity).customerProfile!!.addresses)

        screen.type("45202", "ab_entry_address_postal_code_input")
        screen.click("Next")
        screen.waitFor("You're all set!")
        assertEquals(listOf("12 Vine St"), viewModel(activity).customerProfile!!.addresses.map { it.street1 })

        screen.click("Start Shopping")
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
