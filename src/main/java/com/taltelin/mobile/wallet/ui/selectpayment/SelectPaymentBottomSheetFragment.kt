/*
 * Built through create, which stores the sheet's config and WalletFrom in the arguments.
 * onViewCreated reads the config, wires the footer, the list rows and the edit page's result, then
 * starts loadCards. loadCards fills cards and the adapter in the same order, so a row's position
 * picks its card in select. Editing hides the list and shows LoginAddEditCardFragment in its
 * place; that page's result is passed on as RESULT_EDIT_CARD before the sheet closes. Each
 * dismissal while still added also posts RESULT_BOTTOM_SHEET_DISMISSED.
 */
package com.taltelin.mobile.wallet.ui.selectpayment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.domain.SelectPaymentSheetConfig
import com.taltelin.mobile.wallet.ui.WalletCallback
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditCardFragment
import com.taltelin.mobile.wallet.ui.addeditcard.WebviewMode
import com.taltelin.mobile.wallet.ui.listcard.CardAdapter
import com.taltelin.mobile.wallet.util.Card
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.manager.DeleteCardV2Results
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet that lists the wallet's cards that its [SelectPaymentSheetConfig] offers; the card
 * tapped goes to the caller as the RESULT_SELECT_PAYMENT fragment result. A row's menu edits the
 * card in the wallet's edit card page (the edited card goes back as RESULT_EDIT_CARD) or removes it
 * from the wallet, as card management does.
 */
class SelectPaymentBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * RESULT_SELECT_PAYMENT carries either SELECT_PAYMENT_CARD_DATA, a chosen card, or
     * LAUNCH_EDIT_CARD, a card whose edit has begun.
     */
    companion object {
        const val RESULT_SELECT_PAYMENT = "RESULT_SELECT_PAYMENT"
        const val SELECT_PAYMENT_CARD_DATA = "SELECT_PAYMENT_CARD_DATA"
        const val RESULT_BOTTOM_SHEET_DISMISSED = "RESULT_BOTTOM_SHEET_DISMISSED"
        const val LAUNCH_EDIT_CARD = "LAUNCH_EDIT_CARD"
        const val RESULT_EDIT_CARD = "RESULT_EDIT_CARD"
        const val EDIT_PAYMENT_CARD_DATA = "EDIT_PAYMENT_CARD_DATA"
        private const val CONFIG = "CONFIG"

        /**
         * The WalletFrom stored here is read back only when a card is edited, and is passed on to
         * the edit page.
         */
        fun create(config: SelectPaymentSheetConfig, from: WalletFrom) = SelectPaymentBottomSheetFragment().apply {
            arguments = bundleOf(CONFIG to config, WalletFrom.EXTRA_FROM to from)
        }
    }

    @Inject
    lateinit var walletServiceManager: WalletServiceManager

    /**
     * Cards as last loaded and filtered; a row's adapter position indexes this list.
     */
    private val cards = mutableListOf<PaymentMethod.WalletCard>()
    /**
     * The callbacks use requireView and viewLifecycleOwner, so they must only run while the
     * sheet's view exists.
     */
    private val adapter = CardAdapter(object : WalletCallback {
        override fun editCard(card: Card, position: Int) {
            // Rows that are not wallet cards are ignored.
            val walletCard = (card as? Card.WalletCard)?.card ?: return
            // The caller learns that an edit has begun before the sheet switches to the edit page.
            setFragmentResult(RESULT_SELECT_PAYMENT, bundleOf(LAUNCH_EDIT_CARD to walletCard))
            // The list is hidden so the edit page in select_payment_edit_card takes its place.
            requireView().findViewById<View>(R.id.select_payment_cards).isVisible = false
            // This is null when the arguments hold no WalletFrom.
            val from = BundleCompat.getSerializable(requireArguments(), WalletFrom.EXTRA_FROM, WalletFrom::class.java)
            // The edit page's outcome comes back through the child result listener set in
            // onViewCreated.
            childFragmentManager.beginTransaction().replace(
                R.id.select_payment_edit_card,
                LoginAddEditCardFragment.create(
                    R.id.select_payment_edit_card, WebviewMode.Edit, walletCard.paymentV2Data.id,
                    walletCard.paymentV2Data.vaultCardId, alwaysSave = true, from = from
                ),
                LoginAddEditCardFragment.TAG
            ).commit()
        }

        override fun deleteCard(card: Card, position: Int) {
            val cardId = (card as? Card.WalletCard)?.card?.paymentV2Data?.id ?: return
            viewLifecycleOwner.lifecycleScope.launch {
                // The list is reloaded only on Success; on any other result the card stays listed.
                if (walletServiceManager.deleteCardV2(cardId) == DeleteCardV2Results.Success) loadCards()
            }
        }
    })
    /**
     * Set in onViewCreated; loadCards filters with it, so it must be set before loadCards runs.
     */
    private lateinit var config: SelectPaymentSheetConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.select_payment_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments hold no config, a default SelectPaymentSheetConfig is used.
        config = BundleCompat.getParcelable(requireArguments(), CONFIG, SelectPaymentSheetConfig::class.java)
            ?: SelectPaymentSheetConfig()
        view.findViewById<View>(R.id.select_payment_close).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.select_payment_footer).apply {
            text = config.footerText
            // With no footer text the footer is hidden.
            isVisible = config.footerText != null
        }
        view.findViewById<RecyclerView>(R.id.select_payment_cards).also { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            // The click listener is set each time a row attaches, so recycled rows get it too. The
            // position is read at click time; NO_POSITION (-1) matches no card in select.
            list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(row: View) =
                    row.setOnClickListener { select(list.getChildAdapterPosition(row)) }

                override fun onChildViewDetachedFromWindow(row: View) = Unit
            })
        }
        // An edited card, if present, is passed on to the caller. The sheet closes either way,
        // even when the bundle holds no card.
        childFragmentManager.setFragmentResultListener(LoginAddEditCardFragment.LOGIN_ADD_EDIT_RESULT, viewLifecycleOwner) { _, bundle ->
            BundleCompat.getParcelable(bundle, LoginAddEditCardFragment.ADD_EDIT_CARD_DATA, PaymentMethod.WalletCard::class.java)
                ?.let { setFragmentResult(RESULT_EDIT_CARD, bundleOf(EDIT_PAYMENT_CARD_DATA to it)) }
            dismiss()
        }
        loadCards()
    }

    private fun loadCards() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any result other than Success leaves the list empty.
            val result = walletServiceManager.getCardsListV2WalletManagement()
            cards.clear()
            // Only card types that the config offers are kept.
            if (result is GetCardsResults.Success) cards += result.cardsList.filter { config.offers(it.walletCardType) }
            // The adapter gets the cards in the same order as cards, so positions match.
            adapter.setCardsList(cards.map { Card.WalletCard(it) })
        }
    }

    private fun select(position: Int) {
        // A position outside cards, such as a stale one, is ignored.
        val card = cards.getOrNull(position) ?: return
        setFragmentResult(RESULT_SELECT_PAYMENT, bundleOf(SELECT_PAYMENT_CARD_DATA to card))
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This follows every dismissal, so a caller also gets this result after a selection or an
        // edit. Once the sheet is no longer added, nothing is posted.
        if (isAdded) setFragmentResult(RESULT_BOTTOM_SHEET_DISMISSED, Bundle())
    }
}
