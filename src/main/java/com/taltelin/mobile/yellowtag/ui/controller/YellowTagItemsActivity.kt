package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId

/**
 * The sale items (yellow tags) of a store, for the modality they are shopped with.
 */
class YellowTagItemsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.yellow_tag_items_title)
        val storeId = intent.getParcelableExtra<StoreId>(EXTRA_STORE_ID)
        setContentView(TextView(this).apply { text = storeId?.let { "${it.division}-${it.store}" }.orEmpty() })
    }

    companion object {
        const val EXTRA_STORE_ID = "YellowTagStoreId"
        const val EXTRA_MODALITY_TYPE = "YellowTagModalityType"

        fun buildYellowTagIntentForStore(context: Context, modalityType: ModalityType, storeId: StoreId): Intent =
            Intent(context, YellowTagItemsActivity::class.java)
                .putExtra(EXTRA_STORE_ID, storeId)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
    }
}
