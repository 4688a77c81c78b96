/*
 * Lets the shopper review the substitutes offered for one order. The activity reads the order id
 * from its intent and asks the view model to load it on first creation. It then redraws on every
 * state change: a title per state, a check box per actionable item, and a submit button enabled
 * only while the order is loaded. Toggling a box records the choice in the view model, and submit
 * sends all choices for the same order id. newInstance builds the intent that carries the id.
 */
package com.taltelin.mobile.substitutions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.substitutions.models.SubstitutionsOrder
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/** Reviews the substitutes the store offers for an order's items and sends the shopper's choices. */
class SubstitutionsActivity : BaseActivity() {

    /**
     * Must be injected before viewModel is first read, which happens in onCreate; a lateinit read
     * before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the factory and kept across configuration changes, so state and
     * choices survive rotation.
     */
    private val viewModel: SubstitutionsViewModel by viewModels { viewModelFactory }

    override val infraSupportGroup = InfraSupportGroup.PostOrder

    /**
     * A missing extra becomes the empty string, so load and submit get a non-null id either way.
     */
    private val orderId: String get() = intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_substitutions)
        val title = findViewById<TextView>(R.id.substitutions_title)
        val items = findViewById<LinearLayout>(R.id.substitutions_items)
        val submit = findViewById<TextView>(R.id.substitutions_submit)
        submit.setOnClickListener { viewModel.submit(orderId) }
        // Runs on each new state and again with the latest one when the activity restarts, so the
        // list is cleared first to avoid duplicate rows.
        viewModel.state.observe(this) { state ->
            items.removeAllViews()
            // In Loading, Submitted and Failed the button is disabled, so submit can only start
            // from a loaded order.
            submit.isEnabled = state is SubstitutionsViewModel.State.Loaded
            title.text = when (state) {
                is SubstitutionsViewModel.State.Loading -> getString(R.string.substitutions_loading)
                is SubstitutionsViewModel.State.Loaded -> {
                    showItems(items, state.order)
                    getString(R.string.substitutions_title, state.order.vanityName)
                }
                is SubstitutionsViewModel.State.Submitted -> getString(R.string.substitutions_submitted)
                is SubstitutionsViewModel.State.Failed -> getString(R.string.substitutions_error)
            }
        }
        // Only on first creation. After recreation the retained view model already holds the
        // state, and reloading would reset every choice to accepted.
        if (savedInstanceState == null) viewModel.load(orderId)
    }

    private fun showItems(items: LinearLayout, order: SubstitutionsOrder) {
        // The label falls back to the raw UPC when upcDetails has no description, for the item and
        // its substitute alike.
        order.actionableItems.forEach { item ->
            items.addView(CheckBox(this).apply {
                text = getString(
                    R.string.substitutions_offer,
                    order.upcDetails[item.upc]?.description ?: item.upc,
                    order.upcDetails[item.substituteUpc]?.description ?: item.substituteUpc
                )
                // Defaults to accepted, as load does. Reading from the view model keeps the
                // shopper's toggles when the list is rebuilt.
                isChecked = viewModel.choices[item.upc] ?: true
                // Set after isChecked, so restoring the initial check does not call setChoice.
                setOnCheckedChangeListener { _, checked -> viewModel.setChoice(item.upc, checked) }
            })
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "ORDER_ID"
        private const val EXTRA_SOURCE = "SOURCE"

        /**
         * source may be null; the extra is then stored as a null string.
         */
        fun newInstance(context: Context, orderId: String, source: String?): Intent =
            Intent(context, SubstitutionsActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_SOURCE, source)
    }
}
