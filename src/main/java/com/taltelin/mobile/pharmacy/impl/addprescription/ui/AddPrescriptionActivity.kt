/*
 * Hosts the add-prescription screens in one container. On first creation it places the guest or
 * the patient entry screen, chosen by the intent's boolean extra. After that, it swaps in the
 * prescription list whenever the shared view model's navigation reports PrescriptionListScreen.
 * The list fragment reaches this activity's AddPrescriptionViewModel through activityViewModels
 * with the same factory, so the order travels through that shared instance.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel.AddPrescriptionNavigation
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest.AddPrescriptionGuestFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListFragment
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import javax.inject.Inject

/**
 * The root of the add or transfer prescription flow, for a signed-in patient or a guest. Its
 * screens share [AddPrescriptionViewModel] with it.
 */
class AddPrescriptionActivity :
    BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: AddPrescriptionViewModel by viewModels { viewModelFactory }

    /**
     * Defaults to the patient flow when the extra is absent, for example when an intent was not
     * made by build.
     */
    val isGuestFlow: Boolean
        get() = intent.getBooleanExtra(EXTRA_GUEST_FLOW, false)

    /** Opens on the guest's or the patient's entry screen; the entry screens move on to the list. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pharmacy_menu_add_prescription)
        // Only on first creation. After recreation the fragment manager restores the current
        // screen itself, and replacing it here would throw away the restored screen.
        if (savedInstanceState == null) {
            val (entry, tag) = if (isGuestFlow) {
                AddPrescriptionGuestFragment.newInstance() to AddPrescriptionGuestFragment.TAG
            } else {
                AddPrescriptionEntryFragment.newInstance() to AddPrescriptionEntryFragment.TAG
            }
            supportFragmentManager.beginTransaction().replace(R.id.content_container, entry, tag).commit()
        }
        // LiveData hands the last destination to each new observer, for example after rotation.
        // The tag lookup keeps the list from being added a second time.
        viewModel.navigation.observe(this) { destination ->
            if (destination is AddPrescriptionNavigation.PrescriptionListScreen &&
                supportFragmentManager.findFragmentByTag(AddPrescriptionListFragment.TAG) == null
            ) {
                // Putting the list on the back stack makes Back return to the entry screen.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, AddPrescriptionListFragment.newInstance(), AddPrescriptionListFragment.TAG)
                    .addToBackStack(AddPrescriptionListFragment.TAG)
                    .commit()
            }
        }
    }

    companion object {
        private const val EXTRA_GUEST_FLOW = "EXTRA_GUEST_FLOW"

        /**
         * The only place the guest extra is set. Launch the flow through this so isGuestFlow reads
         * what the caller meant.
         */
        fun build(context: Context, isGuestFlow: Boolean): Intent =
            Intent(context, AddPrescriptionActivity::class.java).putExtra(EXTRA_GUEST_FLOW, isGuestFlow)
    }
}
