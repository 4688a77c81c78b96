package com.taltelin.mobile.purchasehistory.ereceipt.receiptimage

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.ui.extensions.toBitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Page size in PDF points: 1240 x 1754 keeps the A4 ratio of about 1:1.414.
 */
private const val A4_PAGE_WIDTH = 1240
private const val A4_PAGE_HEIGHT = 1754

/**
 * A mechanism to set the RecyclerView data for the receipt PDF
 *
 * @param filePath File Path to write the PDF to
 * @param padding padding of the content
 * @param scope correct coroutine scope to render
 * @param callback function to be executed after file creation is finished
 */
fun RecyclerView.convertToPDF(
    filePath: File,
    padding: Float,
    scope: CoroutineScope,
    callback: () -> Unit
): Job = scope.launch(Dispatchers.IO) {
    // Rendering errors are only logged. Whatever bitmaps were collected still go into the PDF, so
    // an empty list yields one blank page.
    val bitmaps = arrayListOf<Bitmap>()

    try {
        val adapter = this@convertToPDF.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
        if (adapter != null) {
            var i = 0
            val count: Int = adapter.itemCount
            while (i < count) {
                // A fresh view holder is created on the main thread for every item
                val view = withContext(Dispatchers.Main) { adapter.createViewHolder(this@convertToPDF, 0) }
                adapter.onBindViewHolder(view, i)

                (view as? PrintableViewCollection)?.convertTextToPrintReadyColor()

                view.itemView.toBitmap()?.let {
                    // This is adding the bitmap to our list.
                    // The bitmap is the visual representation (image) of the receipt.
                    bitmaps.add(it)
                }
                i++
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val pdfDocument = PdfDocument()
    var pageNumber = 1

    var pageInfo: PdfDocument.PageInfo =
        PdfDocument.PageInfo.Builder(A4_PAGE_WIDTH, A4_PAGE_HEIGHT, pageNumber).create()

    var currentPage: PdfDocument.Page = pdfDocument.startPage(pageInfo)
    pageNumber++

    val paint = Paint(Color.WHITE)
    var yCoordinate = padding

    var canvas = currentPage.canvas

    bitmaps.forEachIndexed { _, bitmap ->

        // add new page if existing page is about to exceed the margin
        if (yCoordinate + bitmap.height >= (A4_PAGE_HEIGHT - padding)) {
            // For example, with padding 40, a 100-high bitmap at y = 1620 moves to a new page,
            // since 1720 >= 1714.
            pdfDocument.finishPage(currentPage)

            pageInfo = PdfDocument.PageInfo.Builder(A4_PAGE_WIDTH, A4_PAGE_HEIGHT, pageNumber).create()
            currentPage = pdfDocument.startPage(pageInfo)
            pageNumber++

            yCoordinate = padding

            canvas = currentPage.canvas
        }

        // draw the bitmap on the canvas at current y-coordinate
        val xCoordinate = (canvas.width - bitmap.width) / 2f

        // Centers horizontally. For example, a bitmap 1000 wide on a page 1240 wide is drawn at x
        // = 120.
        canvas.drawBitmap(bitmap, xCoordinate, yCoordinate, paint)

        // increment the yCoordinate to calculate the next y-coordinate
        yCoordinate += bitmap.height.toFloat()
    }

    // The last page is always finished before writing, even when no bitmap was drawn.
    pdfDocument.finishPage(currentPage)

    // now write the PDF document to a file
    try {
        FileOutputStream(filePath).use { pdfDocument.writeTo(it) }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // The document is closed and the callback runs on the IO dispatcher whether or not writing
    // succeeded.
    pdfDocument.close()

    // now call the required callback
    callback()
}
