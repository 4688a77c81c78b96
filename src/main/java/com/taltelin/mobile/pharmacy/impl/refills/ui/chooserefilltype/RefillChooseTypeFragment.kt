/*
 * Lets the user pick retail or mail order refills, stores that choice in the activity-scoped
 * RefillsViewModel, then moves the flow on from the choose-type step to the refills list. Each
 * card sets the refill type before asking for the next step.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.chooserefilltype

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsChoseRefillTypeFragmentBinding
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * This fragment will be shown when multiple flows for ordering prescriptions are present. I.E:
 * Mail order & Retail (in-store).
 */
class RefillChooseTypeFragment :
    ViewBindingFragment<RefillsChoseRefillTypeFragmentBinding>(
        RefillsChoseRefillTypeFragmentBinding::inflate
    ) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only read when this property is first used, so injection must happen before
     * then; the instance is shared with the activity and its other fragments.
     */
    private val navigationViewModel: RefillsViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retailStoreCard.setOnClickListener {
            // This must run before moveToNextStep, because the refills list title is picked from
            // the stored refill type.
            navigationViewModel.setRefillType(RefillsDataManager.RefillType.Retail)
            navigationViewModel.moveToNextStep(RefillsViewModel.Navigation.ChooseRefillType)
        }

        binding.mailOrderCard.setOnClickListener {
            // Storing Mail makes the later cart step go to the mail order details instead of the
            // pharmacy details.
            navigationViewModel.setRefillType(RefillsDataManager.RefillType.Mail)
            navigationViewModel.moveToNextStep(RefillsViewModel.Navigation.ChooseRefillType)
        }
    }

    companion object {
        const val TAG: String = "RefillChooseTypeFragment"
        fun newInstance() = RefillChooseTypeFragment()
    }
}
