/*
 * Builds its screen in code. It reads the card number from the intent, draws it as a barcode
 * bitmap above the number as text, and shows both centred on white. buildIntent is how callers
 * supply the number.
 */
package com.taltelin.mobile.loyalty.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * The shopper's loyalty card, large enough to scan at the register: its barcode and its number.
 * The loyalty card widget opens it.
 */
class BannerLoyaltyCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still encoded and shown.
        val cardNumber = intent.getStringExtra(EXTRA_BARCODE_DATA).orEmpty()
        val barcode = ImageView(this).apply {
            // An encode failure only blanks the image; the number text below it still shows.
            try {
                setImageBitmap(barcodeBitmap(cardNumber))
            } catch (e: WriterException) {
                setImageDrawable(null)
            } catch (e: IllegalArgumentException) {
                setImageDrawable(null)
            }
        }
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setBackgroundColor(Color.WHITE)
                addView(barcode)
                addView(TextView(this@BannerLoyaltyCardActivity).apply {
                    id = android.R.id.text1
                    text = cardNumber
                    gravity = Gravity.CENTER
                })
            }
        )
    }

    /** A 13-digit card number is an EAN-13 barcode, any other a UPC-A one. */
    private fun barcodeBitmap(cardNumber: String): Bitmap {
        // Goes by length only: 13 characters gives EAN_13, while 12, 11 or any other length gives
        // UPC_A.
        val format = if (cardNumber.length == 13) BarcodeFormat.EAN_13 else BarcodeFormat.UPC_A
        val matrix = MultiFormatWriter().encode(cardNumber, format, BARCODE_WIDTH, BARCODE_HEIGHT)
        // The bitmap is sized from the matrix, not the constants, since the writer may return a
        // wider matrix than asked.
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
    }

    companion object {
        const val EXTRA_BARCODE_DATA = "barcode_data"
        private const val BARCODE_WIDTH = 600
        private const val BARCODE_HEIGHT = 200

        fun buildIntent(context: Context, barcodeData: String): Intent =
            Intent(context, BannerLoyaltyCardActivity::class.java)
                .putExtra(EXTRA_BARCODE_DATA, barcodeData)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
