/*
 * Shows a list of the shopper's coupons, chosen by the intent extras that the companion's builders
 * write: all coupons, a given list of ids, one coupon's details, or a product's UPC. onCreate
 * assembles the screen, starts observing the view model's couponsLiveData, and only then asks it
 * to load, so the first state already reaches the observer. Each state replaces the coupons list
 * and then refreshes the header, the programs list, the zero state and the banner. A banner click
 * adds a fragment over the whole screen and onto the back stack. A back stack listener hides the
 * coupon container while the categories list is showing, and the bottom sheet flow pops the sheet
 * when it reports DISMISS.
 */
package com.taltelin.mobile.coupon.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState
import com.taltelin.mobile.coupon.list.preferences.view.CouponExclusionsListFragment
import com.taltelin.mobile.coupon.list.preferences.view.CustomizeCouponsBottomSheetFragment
import com.taltelin.mobile.coupon.list.preferences.viewholder.BannerViewHolder
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.databinding.CustomizeCouponsBannerBinding
import com.taltelin.mobile.commons.domains.MostRelevantCouponSpecialSavings
import com.taltelin.mobile.digitalcoupons.databinding.CouponBrowseListHeaderBinding
import com.taltelin.mobile.digitalcoupons.databinding.CouponDetailProgramBinding
import com.taltelin.mobile.digitalcoupons.databinding.CouponDetailProgramsBinding
import com.taltelin.mobile.digitalcoupons.databinding.CouponBrowseListZeroStateBinding
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The coupon screens: the shopper's coupons (all, those of given ids, or one coupon's details),
 * each of which the shopper loads to the card or takes off it. Above all the coupons, a signed-in
 * shopper is offered to customize them: to choose the coupon categories the list shows.
 */
class CouponActivity : BaseActivity(), BannerViewHolder.CustomizeCouponsBannerClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read only when viewModel is first used, which is inside onCreate, so the
     * injected field must be set by then.
     */
    private val viewModel: AllCouponsListViewModel by viewModels { viewModelFactory }

    /**
     * Replaced as a whole on each state from the view model; both adapters read their backing
     * lists at bind time, so each replacement needs a notify call afterwards.
     */
    private var coupons: List<StatefulCoupon> = emptyList()

    /**
     * Every row uses the coupon_list_item layout, so there is one view type and no diffing;
     * changes are shown by a full refresh.
     */
    private val adapter = object : RecyclerView.Adapter<CouponViewHolder>() {
        override fun getItemCount() = coupons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_list_item, parent, false))

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) = holder.bind(coupons[position])
    }

    /**
     * Stays empty unless the screen shows exactly one coupon opened by its id.
     */
    private var detailPrograms: List<MostRelevantCouponSpecialSavings> = emptyList()

    private val programAdapter = object : RecyclerView.Adapter<ProgramViewHolder>() {
        override fun getItemCount() = detailPrograms.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProgramViewHolder(CouponDetailProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
            // The display name is used when it is set, and the plain name otherwise.
            holder.binding.programTitle.text = detailPrograms[position].displayName ?: detailPrograms[position].name
            // Each program row gets the same description text; only the title changes from row to
            // row.
            holder.binding.programDescription.text = getString(R.string.coupon_program_description)
        }
    }

    private class ProgramViewHolder(val binding: CouponDetailProgramBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * The theme is set before super.onCreate and setContentView, so every view inflated below
         * takes it.
         */
        setTheme(com.taltelin.design.R.style.Theme_Kds)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_activity)
        val container = findViewById<LinearLayout>(R.id.coupon_container)
        val header = CouponBrowseListHeaderBinding.inflate(layoutInflater, container, false)
        val zeroState = CouponBrowseListZeroStateBinding.inflate(layoutInflater, container, false)
        /**
         * Header at index 0 and banner at index 1 go above the layout's own children; the zero
         * state and then the programs list are appended after them.
         */
        container.addView(header.root, 0)
        val banner = BannerViewHolder(CustomizeCouponsBannerBinding.inflate(layoutInflater, container, false))
        container.addView(banner.itemView, 1)
        container.addView(zeroState.root)
        val programs = CouponDetailProgramsBinding.inflate(layoutInflater, container, false)
        programs.couponDetailProgramRecycler.layoutManager = LinearLayoutManager(this)
        programs.couponDetailProgramRecycler.adapter = programAdapter
        container.addView(programs.root)
        findViewById<RecyclerView>(R.id.coupon_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        /**
         * LiveData hands its latest value to a new observer, so after a recreation this redraws
         * the screen without loading again.
         */
        viewModel.couponsLiveData.observe(this) { state ->
            coupons = (state as? List<*>)?.filterIsInstance<StatefulCoupon>().orEmpty()
            // Loading and Error get their own texts; any other state shows the plural count, so 3
            // coupons select the quantity string for 3.
            header.couponBrowseListHeader.text = when (state) {
                CouponList.Loading -> getString(R.string.coupons_loading)
                CouponList.Error -> getString(R.string.coupons_error)
                else -> resources.getQuantityString(R.plurals.coupons_count, coupons.size, coupons.size)
            }
            // One coupon's details also name the savings events it takes part in.
            detailPrograms = coupons.singleOrNull()?.takeIf { intent.hasExtra(EXTRA_COUPON_ID) }?.coupon?.programs.orEmpty()
            programAdapter.notifyDataSetChanged()
            // A loaded but empty list shows the zero state; during Loading or Error it stays
            // hidden, even though the list is then empty too.
            zeroState.root.visibility = if (state is CouponList.Content && coupons.isEmpty()) View.VISIBLE else View.GONE
            // The banner is offered only on the full list once its content has arrived; the id,
            // ids and UPC lists hide it.
            if (state is CouponList.Content && listsAllCoupons()) {
                banner.bind(this, viewModel.hasUserSeenExclusionsIntro)
            } else {
                banner.itemView.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        }
        // The customize-coupons sheet closes when its last step is done.
        lifecycleScope.launch {
            viewModel.bottomSheetStateFlow.collect {
                // Resetting the state to INITIAL after popping means this close is handled once,
                // and the next sheet starts from the initial state.
                if (it == CouponPreferencesBottomSheetState.DISMISS) {
                    supportFragmentManager.popBackStack()
                    viewModel.bottomSheetMutableFlow.value = CouponPreferencesBottomSheetState.INITIAL
                }
            }
        }
        // The categories list covers the coupons while it shows.
        supportFragmentManager.addOnBackStackChangedListener {
            // Only the categories list is looked up by its tag, so the customize sheet leaves the
            // coupons visible below it.
            val showsList = supportFragmentManager.findFragmentByTag(CouponExclusionsListFragment.FRAGMENT_TAG) != null
            container.visibility = if (showsList) View.GONE else View.VISIBLE
        }
        /**
         * The view model outlives a recreation, so loading only on first creation avoids fetching
         * the same coupons twice.
         */
        if (savedInstanceState == null) {
            viewModel.load(
                intent.getStringExtra(EXTRA_COUPON_ID)?.let(::listOf) ?: intent.getStringArrayListExtra(EXTRA_COUPON_IDS),
                intent.getStringExtra(EXTRA_UPC)
            )
        }
    }

    /**
     * True only for an intent from build alone; any of the three extras narrows the list.
     */
    private fun listsAllCoupons() =
        !intent.hasExtra(EXTRA_COUPON_ID) && !intent.hasExtra(EXTRA_COUPON_IDS) && !intent.hasExtra(EXTRA_UPC)

    /**
     * Opens the categories list once the shopper has chosen categories (or seen the sheet's intro),
     * else the customize-coupons sheet that starts with the intro.
     */
    override fun onBannerClick() {
        // The tag goes both to the fragment and to its back stack entry; the back stack listener
        // looks the list up by this same tag.
        val (fragment: Fragment, tag) = if (viewModel.hasUserSeenExclusionsIntro) {
            CouponExclusionsListFragment.newInstance() to CouponExclusionsListFragment.FRAGMENT_TAG
        } else {
            CustomizeCouponsBottomSheetFragment.newInstance() to CustomizeCouponsBottomSheetFragment.FRAGMENT_TAG
        }
        // The fragment goes over android.R.id.content and onto the back stack, so Back, or
        // popBackStack on DISMISS, removes it.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** A coupon's savings, title and description, and its button to load it or take it off. */
    private inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item views are looked up once, when the holder is created, and reused on every bind.
         */
        private val savings: TextView = view.findViewById(R.id.coupon_savings)
        private val title: TextView = view.findViewById(R.id.coupon_title)
        private val description: TextView = view.findViewById(R.id.coupon_description)
        private val action: Button = view.findViewById(R.id.coupon_action)

        fun bind(item: StatefulCoupon) {
            val coupon: Coupon = item.coupon
            savings.text = coupon.masterbrandTitle
            title.text = coupon.title
            description.text = coupon.description
            // An added coupon offers to take it off; every other state offers to load it.
            action.text = getString(if (item.state is CouponState.Added) R.string.coupon_unclip else R.string.coupon_clip)
            // A special offer stays on the card; signed out there is no card to load it to.
            action.isEnabled = item.state !is CouponState.SignedOut && !(item.state is CouponState.Added && coupon.isSpecialOfferType)
            // The listener is set again on every bind, so a recycled row toggles the coupon it now
            // shows.
            action.setOnClickListener { viewModel.toggleCoupon(coupon) }
        }
    }

    /**
     * The keys are shared by the builders below and by onCreate, which reads the id, ids and UPC
     * extras.
     */
    companion object {
        const val EXTRA_COUPON_ID = "coupon_id"
        const val EXTRA_COUPON_IDS = "coupon_ids"
        const val EXTRA_UPC = "upc"
        /**
         * These two extras are written only by the UPC builder; listsAllCoupons does not check
         * them, because the UPC extra always comes with them.
         */
        const val EXTRA_FROM_PRODUCT_CARD = "from_product_card"
        const val EXTRA_ANALYTICS = "coupon_analytics"

        /** All the shopper's coupons. */
        fun build(context: Context): Intent = Intent(context, CouponActivity::class.java)

        /** The details of [coupon]. */
        fun buildForDetails(context: Context, coupon: Coupon): Intent =
            build(context).putExtra(EXTRA_COUPON_ID, coupon.id)

        /** The coupons of [couponIds]. */
        fun buildForCouponList(context: Context, couponIds: List<String>): Intent =
            build(context).putStringArrayListExtra(EXTRA_COUPON_IDS, ArrayList(couponIds))

        /** The coupons of the product [upc], opened from its product card with [analytics]. */
        fun buildForCouponList(
            context: Context,
            upc: String,
            fromProductCard: Boolean,
            analytics: CouponAnalytics
        ): Intent = build(context)
            .putExtra(EXTRA_UPC, upc)
            .putExtra(EXTRA_FROM_PRODUCT_CARD, fromProductCard)
            .putExtra(EXTRA_ANALYTICS, analytics)
    }
}
