/*
 * Renders the loyalty card home-screen widget. On each update broadcast, onUpdate injects
 * dependencies, derives a WidgetViewState from the active customer profile, sets view visibility
 * for that state, then attaches the barcode image and a click target. Barcode images come from
 * ZXing: a one-row bit matrix is stretched into vertical stripes. Barcode and sign-in clicks use
 * PendingIntents supplied by the navigator.
 */
package com.taltelin.mobile.loyalty.cardwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository

import dagger.android.AndroidInjection

import java.util.Arrays

import javax.inject.Inject

/**
 * <code>LoyaltyCardWidgetProvider</code> fetches the information required to display updated data in the widget.
 *
 * Retrieves the current user's loyalty card barcode, creates a barcode image, and displays the image in the widget.
 * Displays an error if the barcode is invalid.
 */
class LoyaltyCardWidgetProvider : AppWidgetProvider() {

    /**
     * Builds the PendingIntents opened when the widget is tapped.
     */
    @Inject
    lateinit var navigator: LoyaltyCardWidgetNavigator

    /**
     * Source of the active profile read by getWidgetState.
     */
    @Inject
    lateinit var customerProfileRepository: CustomerProfileRepository

    /**
     * Supplies the logo drawn in every state.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Update the information to display in the widget.
     */
    @SuppressWarnings("SpreadOperator")
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Injection must run before any @Inject field is read below; reading a lateinit field
        // before it is set throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this, context)
        // Each placed widget gets its own RemoteViews and freshly computed state; an empty id
        // array updates nothing.
        for (appWidgetId in appWidgetIds) {
            // Resolve the WidgetViewState first
            val widgetViewState = getWidgetState(context)
            val views = RemoteViews(context.packageName, R.layout.widget_loyalty_card)
            // Visibility is set for the state before any state-specific content, so views
            // belonging to other states are hidden.
            setupView(views, widgetViewState)

            Log.d("CARD WIDGET", "setting up view: $widgetViewState")

            views.setImageViewResource(R.id.widget_logo_view, banner.logoResourceId)

            // Modify the UI based on the WidgetViewState.
            when (widgetViewState) {
                is WidgetViewState.Data -> {
                    views.setImageViewBitmap(R.id.widget_barcode_view, widgetViewState.bitmap)
                    views.setOnClickPendingIntent(
                        R.id.widget_root,
                        navigator.goToBarcodeActivity(context, widgetViewState.barcode)
                    )
                }
                is WidgetViewState.SignedOut ->
                    views.setOnClickPendingIntent(R.id.widget_root, navigator.goToSignInActivity(context))
                is WidgetViewState.Error -> Unit
            }
            // Pushes the finished RemoteViews; in the Error case no click intent was attached.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun getWidgetState(context: Context): WidgetViewState =
        when {
            // Checks run in order: no active profile gives SignedOut, a profile without a card
            // number gives Error; each check fetches the profile again.
            customerProfileRepository.getActiveProfileBlocking() == null -> WidgetViewState.SignedOut
            customerProfileRepository.getActiveProfileBlocking()?.loyaltyCardNumber == null ->
                WidgetViewState.Error
            else -> {
                try {
                    // The elvis throw sends a card number that is null at this read into the same
                    // Error result as an encoding failure.
                    val barcodeData = customerProfileRepository.getActiveProfileBlocking()?.loyaltyCardNumber
                        ?: throw WriterException("Empty loyalty barcode.")

                    // Sizes are in dp converted to pixels; the final bitmap width follows the
                    // encoder's matrix width rather than this value.
                    val barcodeImage = createBarcodeBitmap(
                        barcodeData = barcodeData,
                        width = toPixels(180, context),
                        height = toPixels(60, context),
                        background = context.getColor(R.color.barcodeBackgroundColor)
                    )

                    WidgetViewState.Data(barcodeData, barcodeImage)
                } catch (e: WriterException) {
                    WidgetViewState.Error
                }
            }
        }

    private fun setupView(views: RemoteViews, state: WidgetViewState) {

        // widget_data_view is hidden only for Error; each of the other three views is visible in
        // exactly one state.
        views.setViewVisibility(R.id.widget_data_view, if (state is WidgetViewState.Error) View.GONE else View.VISIBLE)
        views.setViewVisibility(
            R.id.widget_barcode_view,
            if (state is WidgetViewState.Data) View.VISIBLE else View.GONE
        )
        views.setViewVisibility(
            R.id.widget_sign_in_label,
            if (state is WidgetViewState.SignedOut) View.VISIBLE else View.GONE
        )
        views.setViewVisibility(
            R.id.widget_error_view,
            if (state is WidgetViewState.Error) View.VISIBLE else View.GONE
        )
    }

    /**
     * Converts dp to px, truncating: 180 at density 2.625 gives 472.5, stored as 472.
     */
    private fun toPixels(value: Int, context: Context): Int =
        (value * context.resources.displayMetrics.density).toInt()

    private fun createBarcodeBitmap(barcodeData: String, width: Int, height: Int, background: Int): Bitmap {
        val multiFormatWriter = MultiFormatWriter()

        // URL-encode the content
        val contents = Uri.encode(barcodeData)
        // Length alone picks the format: 13 characters encode as EAN-13, and anything else, such
        // as a 12-digit number, goes to the UPC-A encoder.
        val bitMatrix = if (barcodeData.length == 13) {
            // A matrix height of 1 is enough because a linear barcode is the same on every row;
            // only row 0 is read below.
            multiFormatWriter.encode(contents, BarcodeFormat.EAN_13, width, 1)
        } else {
            multiFormatWriter.encode(contents, BarcodeFormat.UPC_A, width, 1)
        }

        // Each matrix column becomes a one-pixel-wide, full-height stripe: black for a set bit,
        // otherwise the background colour.
        return Bitmap.createBitmap(bitMatrix.width, height, Bitmap.Config.ARGB_8888).apply {
            for (line in 0 until bitMatrix.width) {
                val lineColors = IntArray(height)
                val color = if (bitMatrix[line, 0]) Color.BLACK else background
                Arrays.fill(lineColors, color)
                // Writes one column: stride 1 and width 1 place the height values down column x =
                // line.
                setPixels(lineColors, 0, 1, line, 0, 1, height)
            }
        }
    }
}
