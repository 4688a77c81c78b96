/*
 * The card management activity reads an Args from its intent and lists the wallet's cards from
 * WalletServiceManager. A tap on a card returns it, edit opens the add/edit card fragment, and
 * remove deletes the card and lists the wallet again. In ADD or EDIT mode the web login fragment
 * opens first instead. A card saved in the add/edit fragment comes back through a fragment result
 * and ends the activity, as a chosen card does. The cards list mirrors what the adapter shows, so
 * a tapped position finds its card there.
 */
package com.taltelin.mobile.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditCardFragment
import com.taltelin.mobile.wallet.ui.addeditcard.WebviewMode
import com.taltelin.mobile.wallet.ui.listcard.CardAdapter
import com.taltelin.mobile.wallet.ui.weblogin.AddEditWebLoginFragment
import com.taltelin.mobile.wallet.util.Card
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.mobile.walletservice.manager.DeleteCardV2Results
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Card management: the customer's saved cards, where one is chosen, edited or removed, and the
 * add/edit card web flows (pharmacy's through the web login screen); a card that is saved or chosen
 * goes back to the caller.
 */
class CardManagementActivity : BaseActivity(), CardManagementHost, WalletCallback {

    /** What the caller asks of card management. */
    enum class Mode { SELECT, ADD, EDIT }

    /** The caller's request; [intent] makes the intent that opens card management with it. */
    @Parcelize
    data class Args(
        val mode: Mode,
        val cardId: String? = null,
        val hideApplePay: Boolean = false,
        val allowNoCardOption: Boolean = false,
        val modalityType: ModalityType? = null,
        val includePaypalFooterLink: Boolean = false,
        val showEbt: Boolean = false,
        val hideClickListener: Boolean = false,
        val intentForResult: Boolean = true,
        val isNavigatingFromSettings: Boolean = false,
        val url: String? = null,
        val testUserId: String? = null,
    ) : Parcelable {
        /**
         * The Args travel whole as one Parcelable extra, which onCreate reads back under the same
         * key.
         */
        fun intent(context: Context): Intent =
            Intent(context, CardManagementActivity::class.java).putExtra(EXTRA_ARGS, this)

        companion object {
            // Arguments are passed in the constructor's order, so url and testUserId stay null for
            // a select request.
            @Suppress("LongParameterList")
            fun toSelectCard(
                hideApplePay: Boolean,
                allowNoCardOption: Boolean = false,
                modalityType: ModalityType? = null,
                includePaypalFooterLink: Boolean = false,
                showEbt: Boolean = false,
                hideClickListener: Boolean = false,
                intentForResult: Boolean = true,
                isNavigatingFromSettings: Boolean = false,
                cardId: String? = null,
            ) = Args(
                Mode.SELECT, cardId, hideApplePay, allowNoCardOption, modalityType, includePaypalFooterLink,
                showEbt, hideClickListener, intentForResult, isNavigatingFromSettings
            )

            // No cardId is given, because there is no card yet to edit.
            fun toAddCardFromPharmacy(hideClickListener: Boolean, url: String, testUserId: String) =
                Args(Mode.ADD, hideClickListener = hideClickListener, url = url, testUserId = testUserId)

            fun toEditCardFromPharmacy(cardId: String, hideClickListener: Boolean, url: String, testUserId: String) =
                Args(Mode.EDIT, cardId, hideClickListener = hideClickListener, url = url, testUserId = testUserId)
        }
    }

    /**
     * Injected before use, through the injector that WalletFeatureModule contributes.
     */
    @Inject
    lateinit var walletServiceManager: WalletServiceManager

    private lateinit var args: Args
    /**
     * The adapter is built with this activity, which takes its edit and delete calls.
     */
    private val adapter = CardAdapter(this)
    /**
     * Holds the same cards, in the same order, as the adapter's list. Positions in the
     * RecyclerView are therefore indexes here.
     */
    private val cards = mutableListOf<PaymentMethod.WalletCard>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_management)
        // With no Args extra, card management opens in SELECT mode with every other option at its
        // default.
        args = intent.extras?.let { BundleCompat.getParcelable(it, EXTRA_ARGS, Args::class.java) }
            ?: Args(Mode.SELECT)
        findViewById<RecyclerView>(R.id.card_management_cards).also { list ->
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
            // Each row gets its click listener when it is attached, so rows that are recycled and
            // bound again are still tappable.
            list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) =
                    view.setOnClickListener { selectCard(list.getChildAdapterPosition(view)) }

                override fun onChildViewDetachedFromWindow(view: View) = Unit
            })
        }
        findViewById<Button>(R.id.card_management_add_card).setOnClickListener { showAddEditCard(WebviewMode.Add, null) }
        // The add/edit card fragment reports back under this key. A saved card ends the activity
        // with that card. Without one, the fragment is popped and the list shows again.
        supportFragmentManager.setFragmentResultListener(LoginAddEditCardFragment.LOGIN_ADD_EDIT_RESULT, this) { _, bundle ->
            val card = BundleCompat.getParcelable(bundle, LoginAddEditCardFragment.ADD_EDIT_CARD_DATA, PaymentMethod.WalletCard::class.java)
            if (card != null) {
                onNavigateBackFinishActivity(card.paymentV2Data.id, card.walletCardType == WalletCardType.SNAP_EBT)
            } else {
                supportFragmentManager.popBackStack()
            }
        }
        // On re-creation the fragment manager restores the fragment that was showing, so the web
        // login fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            when (args.mode) {
                Mode.SELECT -> Unit
                Mode.ADD -> showWebLogin(AddEditWebLoginFragment.Companion.Mode.ADD)
                Mode.EDIT -> showWebLogin(AddEditWebLoginFragment.Companion.Mode.EDIT)
            }
        }
        // Runs on each onCreate, so the list is read again after re-creation as well.
        loadCards()
    }

    /** Reads the wallet again and lists its cards (EBT cards only when the caller shows them). */
    private fun loadCards() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the load is dropped if the activity is destroyed first.
            val result = walletServiceManager.getCardsListV2WalletManagement()
            // The old cards are cleared before the result is checked, so a failed load leaves the
            // list empty.
            cards.clear()
            if (result is GetCardsResults.Success) {
                // With showEbt false, a wallet of [Visa, SNAP EBT, Mastercard] lists [Visa,
                // Mastercard], and position 1 is the Mastercard.
                cards += result.cardsList.filter { args.showEbt || it.walletCardType != WalletCardType.SNAP_EBT }
            }
            adapter.setCardsList(cards.map { Card.WalletCard(it) })
            findViewById<TextView>(R.id.card_management_message).apply {
                // The message shows only when no cards are listed. It is the error text after a
                // failed load and the empty text otherwise.
                isVisible = cards.isEmpty()
                setText(if (result is GetCardsResults.Failure) R.string.card_management_error else R.string.card_management_empty)
            }
        }
    }

    /**
     * cardId is null when adding, and then vaultCardId is null too.
     */
    private fun showAddEditCard(mode: WebviewMode, cardId: String?) {
        // The vault id comes from the cards already loaded. An id that is not among them gives
        // null.
        val vaultCardId = cards.firstOrNull { it.paymentV2Data.id == cardId }?.paymentV2Data?.vaultCardId
        // The fragment goes on the back stack, so Back or a popBackStack returns to the card list.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.card_management_container,
                LoginAddEditCardFragment.create(
                    R.id.card_management_container, mode, cardId, vaultCardId,
                    alwaysSave = true, from = if (args.mode == Mode.SELECT) WalletFrom.CHECKOUT else WalletFrom.ACCCOUNTWALLET
                ),
                LoginAddEditCardFragment.TAG
            )
            .addToBackStack(LoginAddEditCardFragment.TAG)
            .commit()
    }

    /** Pharmacy's add/edit card: the web login flow, which saves the card and ends here. */
    private fun showWebLogin(mode: AddEditWebLoginFragment.Companion.Mode) {
        // This fragment is not added to the back stack, so popping the stack does not lead back to
        // a card list underneath. The fragment is created to finish the activity itself.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.card_management_container,
                AddEditWebLoginFragment.create(mode, finishActivity = true, autosaveCards = true, cardId = args.cardId, fromPharmacy = true),
                AddEditWebLoginFragment.TAG
            )
            .commit()
    }

    /** A card tapped in the list is the one chosen, unless the caller only shows the cards. */
    private fun selectCard(position: Int) {
        // A position that is not in the list, such as NO_POSITION (-1) for a row being removed, is
        // ignored.
        val card = cards.getOrNull(position) ?: return
        // With hideClickListener set, a tap does nothing and the cards are only shown.
        if (!args.hideClickListener) {
            onNavigateBackFinishActivity(card.paymentV2Data.id, card.walletCardType == WalletCardType.SNAP_EBT)
        }
    }

    override fun editCard(card: Card, position: Int) {
        // A card that is not a wallet card opens the edit flow with no card id.
        showAddEditCard(WebviewMode.Edit, (card as? Card.WalletCard)?.card?.paymentV2Data?.id)
    }

    override fun deleteCard(card: Card, position: Int) {
        // Only wallet cards can be removed; other kinds of card are ignored.
        val cardId = (card as? Card.WalletCard)?.card?.paymentV2Data?.id ?: return
        lifecycleScope.launch {
            // The list is read again only after a successful delete. Any other result leaves the
            // list as it was.
            if (walletServiceManager.deleteCardV2(cardId) == DeleteCardV2Results.Success) {
                loadCards()
            }
        }
    }

    /**
     * Both a tapped card and a saved card come here with the card's id and whether it is a SNAP
     * EBT card.
     */
    override fun onNavigateBackFinishActivity(cardId: String, ebtCardSelected: Boolean) {
        // When intentForResult is false, the activity closes without setting a result. CARD_ADDED
        // is put as true both for a chosen card and for a new one.
        if (args.intentForResult) {
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(CARD_ID, cardId)
                    .putExtra(CARD_ADDED, true)
                    .putExtra(EBT_CARD_SELECTED, ebtCardSelected)
            )
        }
        finish()
    }

    companion object {
        /**
         * The key under which Args.intent stores the request and onCreate reads it.
         */
        private const val EXTRA_ARGS = "CARD_MANAGEMENT_ARGS"

        /** Result extras, read by the caller (checkout's payment card step). */
        const val CARD_ID = "CARD_ID"
        /**
         * Set to true on every RESULT_OK that this activity returns.
         */
        const val CARD_ADDED = "CARD_ADDED"
        /**
         * True when the card returned is a SNAP EBT card.
         */
        const val EBT_CARD_SELECTED = "EBT_CARD_SELECTED"
    }
}
