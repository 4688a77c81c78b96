/*
 * Hosts the patient profile screens in one fragment container, picking the first screen from
 * launch extras and then swapping fragments as PatientProfileMainViewModel emits navigation
 * events. onCreate shows either the contact-and-notifications screen (notification launch with a
 * patient id) or the profile screen, then observes navigation and title updates. Each load method
 * first looks up its tag in supportFragmentManager, so a repeated event does not add a second
 * copy. Back presses also reach the view model unless the activity was opened for notifications.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.PatientAddressBookFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress.EditAddressFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications.ContactAndNotificationsFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileFragment
import javax.inject.Inject

class PatientProfileActivity :
    BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate builds the
     * view model from this factory lazily.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PatientProfileMainViewModel by viewModels { viewModelFactory }

    /**
     * Each flag reads the intent once, on first access; a missing extras bundle or missing key
     * gives false.
     */
    private val openNotification: Boolean by lazy {
        intent.extras?.getBoolean(EXTRA_FOR_NOTIFICATIONS, false) ?: false
    }
    private val toUpdateLoyalty: Boolean by lazy {
        intent.extras?.getBoolean(EXTRA_UPDATE_LOYALTY, false) ?: false
    }
    private val forAutoRefillUpdate: Boolean by lazy {
        intent.extras?.getBoolean(EXTRA_FOR_AUTO_REFILL_UPDATE, false) ?: false
    }

    /**
     * With reload, both the edit and address book fragments must exist: both are removed, two
     * back-stack entries are popped and a fresh address book is added; if either is absent nothing
     * happens. Without reload, the address book is added only when not already shown.
     */
    private fun loadAddressBook(patientId: String, reload:Boolean) {
        if (reload) {
            val editFragment = findFragment(TAG_FRAGMENT_EDIT_ADDRESS)
            val addressBookFragment = findFragment(TAG_FRAGMENT_ADDRESS_BOOK)
            if (editFragment != null && addressBookFragment != null) {
                supportFragmentManager.beginTransaction().remove(editFragment).commit()
                supportFragmentManager.popBackStack()
                supportFragmentManager.beginTransaction().remove(addressBookFragment).commit()
                supportFragmentManager.popBackStack()
                supportFragmentManager.beginTransaction().add(
                    R.id.content_container, PatientAddressBookFragment.newInstance(patientId),
                    TAG_FRAGMENT_ADDRESS_BOOK
                )
                    .addToBackStack(TAG_FRAGMENT_ADDRESS_BOOK)
                    .commit()
            }
        } else {
            if (findFragment(TAG_FRAGMENT_ADDRESS_BOOK) == null) {
                val fragment =
                    PatientAddressBookFragment.newInstance(patientId)
                supportFragmentManager.beginTransaction()
                    .add(R.id.content_container, fragment, TAG_FRAGMENT_ADDRESS_BOOK)
                    .addToBackStack(TAG_FRAGMENT_ADDRESS_BOOK).commit()
            }
        }
    }

    /**
     * replace is true only for the notification launch from onCreate: the fragment then becomes
     * the root screen with no back-stack entry. Otherwise it is added on top and can be popped
     * with back.
     */
    private fun loadContactAndNotifications(patientId: String, replace: Boolean = false) {
        if (findFragment(TAG_FRAGMENT_CONTACT) == null) {
            // forAutoRefillUpdate comes from the launch intent, so navigation events pass the same
            // value the activity was started with.
            val fragment = ContactAndNotificationsFragment.build(patientId, forAutoRefillUpdate)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (replace) {
                fragmentTransaction.replace(R.id.content_container, fragment, TAG_FRAGMENT_CONTACT)
            } else {
                fragmentTransaction.add(R.id.content_container, fragment, TAG_FRAGMENT_CONTACT)
                    .addToBackStack(TAG_FRAGMENT_CONTACT)
            }
            fragmentTransaction.commit()
        }
    }

    private fun loadEditAddress(patientId: String, addressId: String) {
        if (findFragment(TAG_FRAGMENT_EDIT_ADDRESS) == null) {
            val fragment =
                EditAddressFragment.build(patientId, addressId)
            supportFragmentManager.beginTransaction()
                .add(R.id.content_container, fragment, TAG_FRAGMENT_EDIT_ADDRESS)
                .addToBackStack(null).commit()
        }
    }

    /**
     * Replaces the container without a back-stack entry, so the profile is the base screen under
     * the others.
     */
    private fun loadPatientProfile() {
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_PROFILE) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_container,
                    PatientProfileFragment.newInstance(toUpdateLoyalty),
                    TAG_FRAGMENT_PROFILE
                )
                .commit()
        }
    }

    /**
     * After recreation the fragment manager restores fragments, and the tag checks in the load
     * methods keep them from being added twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A notification launch without a patient id loads no fragment, and the profile is not
        // shown either.
        if (openNotification) {
            intent.extras?.getString(EXTRA_PATIENT_ID)
                ?.let { patientId ->
                    loadContactAndNotifications(patientId, true)
                }
        } else {
            loadPatientProfile()
        }
        viewModel.navigation.observe(this) { handleNavigation(it) }

        viewModel.titleUpdates.observe(this) { title ->
            setTitle(title.title.asString(this))
        }
    }

    private fun handleNavigation(destination: PatientProfileMainViewModel.Navigation) {
        // The title is set for every destination, including Profile, which loads no fragment.
        setTitle(destination.title.asString(this))

        when (destination) {
            is PatientProfileMainViewModel.Navigation.Profile -> {
                // Do nothing
            }

            is PatientProfileMainViewModel.Navigation.AddressBook -> {
                loadAddressBook(destination.patientId, destination.reload)
            }

            is PatientProfileMainViewModel.Navigation.EditAddress -> {
                loadEditAddress(destination.patientId, destination.addressId)
            }

            is PatientProfileMainViewModel.Navigation.ContactAndNotification -> {
                loadContactAndNotifications(destination.patientId)
            }
        }
    }

    private fun findFragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the fragment back stack has already been popped (or the activity is
        // finishing) when the view model is told.
        if (!openNotification) viewModel.onBackPressed(toUpdateLoyalty)
    }

    companion object {
        /**
         * Tags both name fragments when added and find them later; each screen has one tag.
         */
        private const val TAG_FRAGMENT_PROFILE = "PatientProfileFragment"
        private const val TAG_FRAGMENT_ADDRESS_BOOK = "PatientAddressBookFragment"
        private const val TAG_FRAGMENT_EDIT_ADDRESS = "EditAddressFragment"
        private const val TAG_FRAGMENT_CONTACT = "ContactAndNotificationsFragment"
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        private const val EXTRA_FOR_NOTIFICATIONS = "EXTRA_FOR_NOTIFICATIONS"
        private const val EXTRA_FOR_AUTO_REFILL_UPDATE = "EXTRA_FOR_AUTO_REFILL_UPDATE"
        private const val EXTRA_UPDATE_LOYALTY = "EXTRA_UPDATE_LOYALTY"

        /**
         * Carries no extras, so every flag reads false and the profile screen opens.
         */
        @JvmStatic
        fun build(context: Context) = Intent(context, PatientProfileActivity::class.java)

        /**
         * Sets the notification flag, so onCreate opens contact and notifications for patientId as
         * the root screen.
         */
        fun buildForNotificationSettings(
            context: Context,
            patientId: String,
            forAutoRefillUpdate: Boolean = false,
        ) = Intent(context, PatientProfileActivity::class.java)
            .apply {
                putExtra(EXTRA_PATIENT_ID, patientId)
                putExtra(EXTRA_FOR_NOTIFICATIONS, true)
                putExtra(EXTRA_FOR_AUTO_REFILL_UPDATE, forAutoRefillUpdate)
            }

        /**
         * The loyalty flag reaches PatientProfileFragment.newInstance and every onBackPressed call
         * on the view model.
         */
        fun buildForLoyaltyCardUpdate(context: Context) =
            Intent(context, PatientProfileActivity::class.java)
                .apply {
                    putExtra(EXTRA_UPDATE_LOYALTY, true)
                }

    }
}
