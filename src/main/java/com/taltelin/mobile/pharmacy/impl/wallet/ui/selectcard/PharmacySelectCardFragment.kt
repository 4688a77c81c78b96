/*
 * Hosts the wallet card picker, a Compose screen inside a fragment, and passes each user action to
 * PharmacySelectCardViewModel while reacting to the navigation events it emits. The card and user
 * ids come from the arguments built by newInstance, and the card id is sent again on every load.
 * Add and edit events start wallet activities for a result, and their return reloads the list. A
 * successful add reloads it with the returned card id. A selection or an empty wallet ends the
 * hosting activity with an OK result that carries a PharmacyWalletSelectCardResult.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.FragmentPharmSelectCardBinding
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardViewModel.SelectCardNavigation
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class PharmacySelectCardFragment :
    ViewBindingFragment<FragmentPharmSelectCardBinding>(FragmentPharmSelectCardBinding::inflate) {

    @Inject
    @VisibleForTesting
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate resolves lazily, so viewModelFactory must be injected before viewModel is first
     * read in onViewCreated.
     */
    val viewModel: PharmacySelectCardViewModel by viewModels { viewModelFactory }

    /**
     * Navigation helper to start the add and edit card wallet intents.
     */
    @Inject
    @VisibleForTesting
    internal lateinit var pharmacyNavigator: PharmacyNavigationHelper

    /**
     * The card ID passed in the fragment arguments.
     * It is passed to [PharmacySelectCardViewModel] on init, on delete and after a wallet callback.
     */
    val selectedCardId: String? by lazy {
        arguments?.getString(EXTRA_CARD_ID)
    }

    /**
     * Identifies the current user and is a requirement for calling Add or Edit wallet intents.
     */
    private val extraUserId: String? by lazy {
        // This key is a literal instead of a constant, so it must stay identical to the one
        // written in newInstance.
        arguments?.getString("EXTRA_USER_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops receiving events once the view
        // is destroyed.
        setupObservers()
        binding.walletView.setContent {
            PharmacySelectCardScreen(
                stateFlow = viewModel.selectCardState,
                selectCard = { card -> viewModel.cardSelected(card) },
                editCard = { cardId -> viewModel.editCard(cardId) },
                deleteCard = { card -> viewModel.deleteCard(card.cardId, selectedCardId) },
                addCard = { viewModel.addCard() },
                finishActivity = ::finish,
                fetchCards = { viewModel.init(selectedCardId) }
            )
        }
        viewModel.init(selectedCardId)
        // While the view lifecycle is active, system back goes to viewModel.onBackPressed instead
        // of popping the fragment directly.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
        ) {
            viewModel.onBackPressed()
        }
    }

    /**
     * This does not close the activity itself but takes the same path as a back press, so the view
     * model decides what follows.
     */
    fun finish() {
        viewModel.onBackPressed()
    }

    private fun setResult(result: PharmacyWalletSelectCardResult) {
        // If the fragment is detached, activity is null, so no result is set and nothing closes.
        activity?.let { activity ->
            val resultIntent = Intent().apply {
                putExtra(EXTRA_RESULT, result)
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            // The whole hosting activity closes with RESULT_OK and a slide transition, not just
            // this fragment.
            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            activity.finish()
        }
    }

    private fun setupObservers() {
        viewModel.selectCardNavigation.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }
    }

    private fun handleNavigation(result: SelectCardNavigation) {
        when (result) {
            is SelectCardNavigation.AddCard -> {
                val userId = extraUserId
                // A null or blank user id drops the add event silently, so no intent is started.
                // The edit branch below behaves the same way.
                if (!userId.isNullOrBlank()) {
                    activity?.let {
                        val walletIntent = pharmacyNavigator.getAddCardIntent(
                            it,
                            addCardUrl = result.addCardUrl,
                            userId = userId
                        )
                        startActivityForResult(walletIntent, WALLET_REQUEST_ADD_CODE)
                    }
                }
            }
            is SelectCardNavigation.EditCard -> {
                val userId = extraUserId
                if (!userId.isNullOrBlank()) {
                    activity?.let {
                        val walletIntent = pharmacyNavigator.getEditCardIntent(
                            it,
                            cardId = result.cardId,
                            editCardUrl = result.editCardUrl,
                            userId = userId
                        )
                        startActivityForResult(walletIntent, WALLET_REQUEST_EDIT_CODE)
                    }
                }
            }
            is SelectCardNavigation.ShowDeleteSnackBar -> {
                // The snackbar is anchored to the Compose host view and only confirms a deletion
                // the view model has already done.
                Snackbar.make(
                    binding.walletView,
                    getString(com.taltelin.mobile.wallet.R.string.delete_success_notification),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
            SelectCardNavigation.SetEmptyResult -> {
                setResult(PharmacyWalletSelectCardResult.NoCardsAvailable)
            }
            is SelectCardNavigation.SetResult -> {
                setResult(PharmacyWalletSelectCardResult.PaymentCardSelected(result.paymentCard))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an add that returns RESULT_OK uses the returned id. A cancelled add and any edit
        // result, even 43235 with RESULT_OK, fall through to a plain init.
        if (requestCode == WALLET_REQUEST_ADD_CODE && resultCode == Activity.RESULT_OK) {
            // The data intent may be null or lack CARD_ID, and a null id is passed on unchanged.
            val cardId: String? = data?.getStringExtra(CARD_ID)
            viewModel.getCardListWithId(cardId, selectedCardId)
        } else {
            viewModel.init(selectedCardId)
        }
    }

    companion object {

        internal const val CARD_ID: String = "CARD_ID"
        /**
         * These two request codes are how onActivityResult tells an add return from an edit
         * return.
         */
        private const val WALLET_REQUEST_ADD_CODE: Int = 43224
        private const val WALLET_REQUEST_EDIT_CODE: Int = 43235
        const val EXTRA_RESULT = "EXTRA_RESULT"
        const val TAG = "PharmacySelectCardFragment"
        const val EXTRA_CARD_ID = "EXTRA_CARD_ID"

        /**
         * Creates the fragment with the selected card ID and the user ID as arguments.
         */
        fun newInstance(cardId: String?, userId: String?): PharmacySelectCardFragment {
            return PharmacySelectCardFragment().apply {
                arguments = Bundle().apply {
                    // Null ids are stored as null and read back as null by the lazy properties,
                    // which then disables add and edit navigation.
                    putString(EXTRA_CARD_ID, cardId)
                    putString("EXTRA_USER_ID", userId)
                }
            }
        }
    }
}
