/*
 * Opens BarcadeBarcodeScanActivity and checks that it asks the camera for a picture with
 * ACTION_IMAGE_CAPTURE. It then answers that request with a bitmap in the "data" extra. The test
 * draws one bitmap holding a UPC-A barcode and one plain white bitmap. The first must finish with
 * its digits under EXTRA_RESULT; the second must finish cancelled.
 */
package com.taltelin.mobile.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Scanning an item's barcode: the camera's picture is read and its digits answered to the caller. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanJobTest {

    /**
     * Runs one scan of the given picture and returns the finished activity. Each call builds a
     * fresh activity, so the two scans share no state.
     */
    private fun scan(picture: Bitmap): Activity {
        val intent = BarcadeBarcodeScanActivity.buildBarcadeScanActivityIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BarcadeBarcodeScanActivity::class.java, intent).setup().get()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // The activity must finish on the camera's answer alone, whether or not it found a
        // barcode.
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun aPictureOfABarcodeAnswersItsDigitsAndAPictureWithoutOneAnswersCancelled() {
        // Encodes the 12 digits as a 240 by 80 UPC-A bit matrix; the same string is the expected
        // result.
        val matrix = MultiFormatWriter().encode("036000291452", BarcodeFormat.UPC_A, 240, 80)
        val barcode = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // Copies the matrix into the bitmap pixel by pixel, with set bits as black and unset bits
        // as white.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            barcode.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }

        val scanned = scan(barcode)
        assertEquals(Activity.RESULT_OK, shadowOf(scanned).resultCode)
        assertEquals("036000291452", shadowOf(scanned).resultIntent.getStringExtra(BarcadeBarcodeScanActivity.EXTRA_RESULT))

        // Same size but all white, so there is no barcode to find.
        val blank = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val nothing = scan(blank)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nothing).resultCode)
        // The ?. allows a cancelled scan with no result intent at all; either way, no digits may
        // be returned.
        assertNull(shadowOf(nothing).resultIntent?.getStringExtra(BarcadeBarcodeScanActivity.EXTRA_RESULT))
    }
}
