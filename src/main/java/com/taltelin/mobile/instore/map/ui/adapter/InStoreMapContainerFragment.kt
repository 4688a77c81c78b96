/*
 * Shows the store map container as a vertical list: a header naming the store from the fragment's
 * Serializable argument, then one row per promotion collected from MapPromotionsRepo, added as
 * results arrive. Build it through newInstance so requireArguments holds the configuration. Dagger
 * injection in onAttach fills the repo before onCreateView reads it.
 */
package com.taltelin.mobile.instore.map.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.instore.map.promotions.MapPromotionsRepo
import com.taltelin.mobile.instore.map.promotions.MapPromotionsRepo.MapPromotionsResults
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the in-store map of the store that [MapConfiguration] names, with the map's promotions. The
 * indoor map renderer is a device/maps SDK that is not in this build: the fragment shows which
 * store's map it holds and lists each promotion with its products, where the map would pin them.
 */
class InStoreMapContainerFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; being lateinit, reading it before then throws.
     */
    @Inject
    lateinit var mapPromotionsRepo: MapPromotionsRepo

    /** Which map the container shows. */
    sealed class MapConfiguration : Serializable {
        /**
         * Serializable so it can travel in the arguments Bundle; both fields go into the header
         * text as given.
         */
        data class Store(val division: String, val store: String) : MapConfiguration()
    }

    /**
     * Reads the Bundle on every access: null if the stored value is not a MapConfiguration, but
     * requireArguments throws if no arguments were set.
     */
    val mapConfiguration: MapConfiguration?
        get() = requireArguments().getSerializable(ARG_MAP_CONFIGURATION) as? MapConfiguration

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the repo is ready for every later lifecycle
        // call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // With no Store configuration, the header is formatted with two empty strings.
        val store = mapConfiguration as? MapConfiguration.Store
        layout.addView(TextView(inflater.context).apply {
            text = getString(
                com.taltelin.mobile.instore.R.string.store_details_map_store,
                store?.division.orEmpty(),
                store?.store.orEmpty()
            )
        })
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and rows
        // are never added to a discarded layout.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every Success emission appends its rows, so a second Success lists its promotions
            // again below the first; other results add nothing.
            mapPromotionsRepo.getMapPromotions().collect { result ->
                if (result is MapPromotionsResults.Success) {
                    result.promos.forEach { promo ->
                        layout.addView(TextView(inflater.context).apply {
                            // Each row pairs the promotion name with its product titles joined by
                            // ", ". For example, titles Milk and Eggs give "Milk, Eggs"; a null
                            // title adds an empty entry.
                            text = getString(
                                com.taltelin.mobile.instore.R.string.store_details_map_promotion,
                                promo.name,
                                promo.products.joinToString { it.product.title.orEmpty() }
                            )
                        })
                    }
                }
            }
        }
        return layout
    }

    companion object {
        private const val ARG_MAP_CONFIGURATION = "map_configuration"

        /**
         * The only place the configuration argument is written; its key is private to this class.
         */
        fun newInstance(mapConfiguration: MapConfiguration) = InStoreMapContainerFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_MAP_CONFIGURATION, mapConfiguration) }
        }
    }
}
