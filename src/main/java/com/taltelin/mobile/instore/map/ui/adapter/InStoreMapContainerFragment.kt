package com.taltelin.mobile.instore.map.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Holds the in-store map of the store that [MapConfiguration] names. The indoor map renderer is a
 * device/maps SDK that is not in this build: the fragment shows which store's map it holds.
 */
class InStoreMapContainerFragment : Fragment() {

    /** Which map the container shows. */
    sealed class MapConfiguration : Serializable {
        data class Store(val division: String, val store: String) : MapConfiguration()
    }

    val mapConfiguration: MapConfiguration?
        get() = requireArguments().getSerializable(ARG_MAP_CONFIGURATION) as? MapConfiguration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            val store = mapConfiguration as? MapConfiguration.Store
            text = getString(
                com.taltelin.mobile.instore.R.string.store_details_map_store,
                store?.division.orEmpty(),
                store?.store.orEmpty()
            )
        }

    companion object {
        private const val ARG_MAP_CONFIGURATION = "map_configuration"

        fun newInstance(mapConfiguration: MapConfiguration) = InStoreMapContainerFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_MAP_CONFIGURATION, mapConfiguration) }
        }
    }
}
