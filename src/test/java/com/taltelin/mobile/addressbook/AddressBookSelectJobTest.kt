package com.taltelin.mobile.addressbook

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.addressbook.impl.AddressBookEntryPointImpl
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.addressbook.impl.ui.AddressBookActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.util.app.StateSpinnerUtil
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The address book in the running app (its own component, the shopper signed in on the app's sign-in
 * page), opened to pick a delivery address as the membership enrollment opens it: the shopper adds an
 * address, which the stand-in checks and saves to their profile, and picks it from the list; the
 * address book hands it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AddressBookSelectJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theShopperAddsAnAddressAndPicksIt() {
        // Signing in loads the shopper's profile into the app.
        signInTheApp(app, backend)
        val intent = AddressBookEntryPointImpl(ConfigurationManager(emptySet(), app))
            .selectAddressIntent(app, ModalityType.DELIVERY, allowSelectionWithoutDelivery = true)
        val controller = Robolectric.buildActivity(AddressBookActivity::class.java, intent).setup()
        val activity = controller.get()

        // A first visit shows the address book's welcome; its Continue leads to a new address.
        awaitMain { activity.findViewById<View>(R.id.continue_button) ?: activity.findViewById<View>(R.id.add_new_address_button_empty_view) }
            .performClick()
        val save = awaitMain { activity.findViewById<Button>(R.id.address_entry_save_button) }
        activity.findViewById<KdsGenericInput>(R.id.address_entry_address_one).setText("12 Vine St")
        activity.findViewById<KdsNameInput>(R.id.address_entry_city).setText("Cincinnati")
        activity.findViewById<KdsSpinner>(R.id.address_entry_state_or_province)
            .setSelection(StateSpinnerUtil.getStateIndexByAbbreviation(activity, "OH"))
        activity.findViewById<KdsGenericInput>(R.id.address_entry_zipcode).setText("45202")
        save.performClick()

        val list = awaitMain { activity.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.isShown && it.childCount == 1 } }
        list.getChildAt(0).performClick()

        awaitMain { activity.isFinishing.takeIf { it } }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val (picked, modality) = activity.addressBookEntryPoint.unpackAddressAndModality(result.resultIntent)
        assertEquals("12 Vine St" to "45202", picked?.streetAddress to picked?.postalCode)
        // The Main Street store delivers to it: the address is the shopper's delivery modality.
        assertEquals(ModalityType.DELIVERY to "45202", modality?.modalityType to modality?.destination?.address?.postalCode)
    }
}
