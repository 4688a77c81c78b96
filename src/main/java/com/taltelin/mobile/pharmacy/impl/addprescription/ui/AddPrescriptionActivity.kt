package com.taltelin.mobile.pharmacy.impl.addprescription.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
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

    val isGuestFlow: Boolean
        get() = intent.getBooleanExtra(EXTRA_GUEST_FLOW, false)

    companion object {
        private const val EXTRA_GUEST_FLOW = "EXTRA_GUEST_FLOW"

        fun build(context: Context, isGuestFlow: Boolean): Intent =
            Intent(context, AddPrescriptionActivity::class.java).putExtra(EXTRA_GUEST_FLOW, isGuestFlow)
    }
}
