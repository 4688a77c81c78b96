package com.taltelin.mobile.search.view.espot

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import kotlinx.parcelize.Parcelize

/**
 * The search landing that an espot or a search link opens: the products found for the link's term
 * (or, without one, its keyword).
 */
class EspotSearchActivity : BaseSearchActivity() {

    override val initialSearchTerm: String?
        get() = intent.getParcelableExtra<Args>(EXTRA_ARGS)?.let { it.searchTerm ?: it.keyword }

    override val initialCategoryId: String? get() = null

    /** What the link asks for: the term or keyword, and the espot it came from. */
    @Parcelize
    data class Args(
        val searchTerm: String? = null,
        val fulfillment: String? = null,
        val espotName: String? = null,
        val monet: String? = null,
        val personalization: String? = null,
        val autoFetch: Boolean = false,
        val brands: String? = null,
        val keyword: String? = null,
        val modality: String? = null,
    ) : Parcelable {
        fun intent(context: Context): Intent =
            Intent(context, EspotSearchActivity::class.java).putExtra(EXTRA_ARGS, this)
    }
}
