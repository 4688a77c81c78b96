package com.taltelin.mobile.barcode

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.taltelin.mobile.ui.BaseActivity

/**
 * Scans an item's barcode: takes a picture with the device camera, reads the barcode in it and
 * answers the caller with its digits under [EXTRA_RESULT]. A picture without a readable barcode,
 * or no picture, answers cancelled.
 */
class BarcadeBarcodeScanActivity : BaseActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { picture ->
        val barcode = picture?.let(::readBarcode)
        if (barcode != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, barcode))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity is still waiting for the picture it asked for.
        if (savedInstanceState == null) {
            try {
                takePicture.launch(null)
            } catch (e: ActivityNotFoundException) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun readBarcode(picture: Bitmap): String? {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        val source = RGBLuminanceSource(picture.width, picture.height, pixels)
        return runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
    }

    companion object {
        const val EXTRA_RESULT = "EXTRA_RESULT"

        fun buildBarcadeScanActivityIntent(context: Context): Intent =
            Intent(context, BarcadeBarcodeScanActivity::class.java)
    }
}
