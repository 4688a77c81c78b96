/*
 * Shows the Nuro delivery modal. Once its view exists, it attaches itself to the injected
 * presenter, fills the logo, image, instruction text and accessibility labels from the injected
 * banner, and wires two buttons. Start shopping closes the dialog directly, while the dismiss
 * button goes through the presenter, which calls back into dismissDialog. Either path sets
 * HAS_USER_DISMISSED_NURO to true before closing, and onStart stretches any dialog window to match
 * its parent.
 */
package com.taltelin.mobile.onboarding.impl.nuro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.onboarding.impl.R
import com.taltelin.mobile.onboarding.impl.databinding.FragmentNuroDialogBinding
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import javax.inject.Inject

/**
 * View responsible for displaying Nuro dialog
 */
internal class NuroDeliveryModalDialogFragment :
    ViewBindingDialogFragment<FragmentNuroDialogBinding>(
        FragmentNuroDialogBinding::inflate
    ), NuroDeliveryModalContract.View {

    /**
     * All three lateinit fields must be injected before onViewCreated runs, because reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var banner: ConfigurableBanner

    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    @Inject
    lateinit var presenter: NuroDeliveryModalContract.Presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        val instructions = getString(R.string.nuro_delivery_modal_instruction, banner.displayText)

        binding.run {
            appLogoNuro.setImageResource(banner.logoResourceId)
            nuroImage.setImageResource(R.drawable.nuro_delivery)
            // The prefix this. selects the binding's instructions view, since the local string of
            // the same name shadows it inside run.
            this.instructions.text = instructions
            this.instructions.contentDescription = instructions

            startShoppingButton.setOnClickListener {
                onStartShopping()
            }
            dismissDialogNuro.setOnClickListener {
                presenter.dismissClicked()
            }

            nuroImage.contentDescription =
                getString(R.string.nuro_image_accessibility, banner.displayText)
        }
    }

    override fun onStart() {
        super.onStart()

        // A DialogFragment added into a container view, as the activity does, creates no dialog,
        // so the resize is skipped then.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.setLayout(width, height)
        }
    }

    /**
     * Dismisses the modal when `Start shopping button` is tapped
     */
    private fun onStartShopping() {
        dismissDialog()
    }

    /**
     * Hides the view and sets the preference
     * HAS_USER_DISMISSED_NURO to true
     */
    override fun dismissDialog() {
        // The flag is written before dismiss() so it is stored whichever button triggered the
        // close.
        preferencesManager.setBoolean("HAS_USER_DISMISSED_NURO", true)
        dismiss()
    }

    companion object {

        /**
         * Tag used to identify the Nuro onboarding fragment
         */
        const val FRAGMENT_TAG = "NURO_ONBOARDING_FRAGMENT"

        /**
         * Function responsible for instantiating the Nuro delivery modal
         */
        @JvmStatic
        fun newInstance() =
            NuroDeliveryModalDialogFragment()
    }
}
