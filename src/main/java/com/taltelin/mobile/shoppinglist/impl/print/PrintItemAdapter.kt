/*
 * Renders a shopping list into PDF pages for the Android print framework. onLayout turns the
 * printer's media size and minimum margins into a printable area in points, then calcLayoutSizes
 * picks a column count and an estimated page count. onWrite walks every page index in order. Page
 * 0 chains drawTitle, drawAddress and drawDateText before listing entries, while later pages only
 * list entries, and each listing draws column by column from the shared mIndex cursor. When not
 * even one column fits, a single scaled error page is written instead. The PdfDocument is replaced
 * after each write and closed by a cancelled write or by onFinish.
 */
package com.taltelin.mobile.shoppinglist.impl.print

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.utility.drawMultilineText
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Lengths below are in PDF points (1/72 inch), the unit of the page canvas after onLayout's
 * conversion.
 */
private const val DEFAULT_WIDTH = 100.0f
private const val MARGIN_LEFT = 23.0f
private const val MARGIN_TOP = 26.0f
private const val LINE_HEIGHT = 7.0f
private const val LINE_HEIGHT_VER_2 = 10.0f
private const val LOGO_SIZE = 64.0f
private const val MARGIN_BETWEEN_COL = 14.0f
private const val DEFAULT_MARGIN = 26.0f
private const val DEFAULT_ITEM_HEIGHT_HALF = 15.0f
private const val DEFAULT_ITEM_HEIGHT = 30.0f
private const val DEFAULT_CHECKBOX_HEIGHT_HALF = 8.0f
private const val DEFAULT_CHECKBOX_HEIGHT = 16.0f
private const val PRICE_WIDTH = 100.0f
/**
 * Month/day/year with a 12-hour clock and an AM/PM marker, used for the timestamp under the store
 * address.
 */
private const val DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a"
private const val OLD_VALUE = "$"
private const val NEW_VALUE = ""

/**
 * Custom [PrintDocumentAdapter] that renders a shopping list into a PDF document.
 */
class PrintItemAdapter(
    private val banner: TaltelinBanner,
    private val mContext: Context,
    private val mListName: String,
    private val mItems: List<PrintItemData>,
    private val mStoreAddress: Pair<String, String>?,
    private val storeNumber: String
) : PrintDocumentAdapter() {
    /**
     * Created in onLayout and recreated after every write. A cancelled write or onFinish sets it
     * to null, after which onWrite fails until the next onLayout.
     */
    private var mDocument: PrintedPdfDocument? = null
    private var mAttributes: PrintAttributes? = null
    /**
     * How many 216-point columns fit across the printable width; 0 sends onWrite to the error
     * page.
     */
    private var mCols = 0
    /**
     * Shared read cursor into mItems. Drawing advances it and onWrite resets it to 0, so each page
     * continues where the page before it stopped. Pages outside the requested range are drawn to
     * a throwaway canvas so they still advance it.
     */
    private var mIndex = 0
    /**
     * Rows per column if every entry took DEFAULT_ITEM_HEIGHT; it only feeds the page-count
     * estimate.
     */
    private var mItemsPerCol = 0
    private var mItemsPerPage = 0
    /**
     * Printable width and height in points: the media size less the minimum margins.
     */
    private var mPageCanvasWidth = 0f
    private var mPageCanvasHeight = 0f
    /**
     * Y at which listing starts. drawPageItems resets it for each column, to the full header
     * height on page 0 and to MARGIN_TOP elsewhere.
     */
    private var mHeaderHeight = 0f
    private var mColWidth = 0f
    private var mContentAreaWidth = 0f
    /**
     * Page count reported to the framework and looped over in onWrite; at least 1 once onLayout
     * finishes.
     */
    private var mTotalPages = 0

    /**
     * Every instance shares these paints. Their textSize values also serve as line heights in the
     * layout arithmetic, so changing a size moves everything below it.
     */
    companion object {
        private val TITLE_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 26f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        private val SUB_TITLE_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 20f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        private val SUB_TITLE_HEADING_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 20f
            textAlign = Paint.Align.LEFT
        }

        private val CHECKBOX_PAINT_STROKE: Paint = Paint()

        private val CHECK_PAINT_STROKE = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.DKGRAY
            strokeWidth = 3f
        }

        private val PAGE_NUMBER_PAINT = Paint().apply {
            color = Color.GRAY
            textSize = 14f
            textAlign = Paint.Align.LEFT
        }

        private val DATE_TEXT_PAINT = Paint().apply {
            color = Color.GRAY
            textSize = 16f
            textAlign = Paint.Align.LEFT
        }

        private val PRICE_TEXT_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 14f
            textAlign = Paint.Align.LEFT
        }

        private val HEADER_TEXT_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        private val THANK_YOU_ITEM_TEXT_PAINT = Paint().apply {
            color = Color.GRAY
            textSize = 14f
            textAlign = Paint.Align.LEFT
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        }

        val ITEM_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 14f
            textAlign = Paint.Align.LEFT
        }

        private val ERROR_PAINT = Paint().apply {
            color = Color.BLACK
            textSize = 12f
            textAlign = Paint.Align.CENTER
        }

        private val LOCATION_PAINT = Paint().apply {
            color = Color.GRAY
            textSize = 10f
        }
    }

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        // Create a new PdfDocument with the requested page attributes
        mDocument?.close()
        // The document is built from the new attributes before they are checked, so mDocument is
        // non-null even when layout fails.
        mDocument = PrintedPdfDocument(mContext, newAttributes)
        mAttributes = newAttributes
        // Without a media size or margins no printable area can be computed, so layout fails here.
        if (newAttributes.mediaSize == null || newAttributes.minMargins == null) {
            callback.onLayoutFailed("Invalid page dimensions.")
            return
        }
        val mediaSize: PrintAttributes.MediaSize? = newAttributes.mediaSize
        val width = if (mediaSize == null) {
            0F
        } else {
            // Mils are thousandths of an inch and a point is 1/72 inch, so a width of 8500 mils
            // gives 612 points.
            mediaSize.widthMils / 1000f * 72
        }
        val height = if (mediaSize == null) {
            0F
        } else {
            mediaSize.heightMils / 1000f * 72
        }

        var leftMargin = 0F
        var topMargin = 0F
        var rightMargin = 0F
        var bottomMargin = 0F

        val minMargins = newAttributes.minMargins
        if (minMargins != null) {
            leftMargin = minMargins.leftMils / 1000f * 72
            topMargin = minMargins.topMils / 1000f * 72
            rightMargin = minMargins.rightMils / 1000f * 72
            bottomMargin = minMargins.bottomMils / 1000f * 72
        }

        // Set the canvas width and the height for the page.
        // This will be the viewable area of the page.
        mPageCanvasWidth = width - leftMargin - rightMargin
        // A 612 by 792 point page with zero margins stays 612 by 792; nonzero minimum margins
        // shrink both.
        mPageCanvasHeight = height - topMargin - bottomMargin

        // calculate the layout sizes, for both Header and content
        calcLayoutSizes()

        // Cancellation is checked only after the sizes are computed, so the fields above are
        // already updated.
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        // We can succeed if we at least have a single page.
        if (mTotalPages == 0) {
            // Zero comes from having no items or no fitting column. Forcing one page still lets
            // onWrite produce the title page or the error page.
            mTotalPages = 1
        }

        val info = PrintDocumentInfo.Builder("shoppingList.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(mTotalPages).build()
        // Passing true reports that the content changed, so the framework asks for a fresh write.
        callback.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // Null after a cancelled write or onFinish.
        if (mDocument == null) {
            callback.onWriteFailed("Paper size not supported.")
            return
        }
        // Every write lists entries from the first one again.
        mIndex = 0

        if (mCols == 0) {
            printErrorPage()
        } else {
            // Pages are visited in order even when only some are requested, because the cursor
            // only moves forward as pages are drawn.
            for (i in 0 until mTotalPages) {
                if (pageInRange(pages, i)) {
                    val page = mDocument?.startPage(i) ?: continue

                    // check for cancellation
                    if (cancellationSignal.isCanceled) {
                        // Closing and dropping the document here means a later onWrite fails with
                        // the paper-size message until onLayout runs again.
                        callback.onWriteCancelled()
                        mDocument?.close()
                        mDocument = null
                        return
                    }

                    // draw page content on the canvas
                    drawPage(page, i)

                    // Rendering is complete, so page can be finalized.
                    mDocument?.finishPage(page)
                } else if (i == 0) {
                    // On page 0, drawTitle also draws the address, the date and that page's
                    // entries, so the cursor moves just as it does for a printed first page.
                    drawTitle(Canvas(), i)
                } else {
                    drawPageItems(Canvas(), i)
                }
            }
        }
        // Write PDF document to file
        try {
            mDocument?.writeTo(FileOutputStream(destination.fileDescriptor))
        } catch (e: IOException) {
            callback.onWriteFailed(e.toString())
            return
        } finally {
            // The document is closed on both success and failure, and a fresh one with the same
            // attributes is prepared for any later write.
            mDocument?.close()
            mDocument = mAttributes?.let { PrintedPdfDocument(mContext, it) }
        }
        // Reports exactly the requested ranges as written.
        callback.onWriteFinished(pages)
    }

    override fun onFinish() {
        mDocument?.close()
        mDocument = null
        super.onFinish()
    }

    /**
     * Writes one page, index 0, holding only the error message.
     */
    private fun printErrorPage() {
        val PAGE_NUM = 0
        val document = mDocument ?: return
        val currentPage = document.startPage(PAGE_NUM)
        drawErrorPage(currentPage)
        document.finishPage(currentPage)
    }

    private fun drawErrorPage(page: PdfDocument.Page) {
        val contentRect = page.canvas
        val pageWidth = page.canvas.width
        val pageHeight = page.canvas.height
        val message = "  Page size not supported.  "

        // Width of the message text
        val messageWidth = ERROR_PAINT.measureText(message)

        // Scale so that the message fills the page width
        val scaleW = pageWidth / messageWidth

        // save and restore keep the scale from affecting anything drawn later on this canvas.
        contentRect.save()
        contentRect.scale(scaleW, scaleW)

        // Coordinates are divided by the scale so the centred text lands at the page centre. A
        // 100-wide page and a 200-wide message give scale 0.5 and x 100, which draws at 50.
        contentRect.drawText(message, pageWidth / scaleW / 2, pageHeight / scaleW / 2, ERROR_PAINT)
        contentRect.restore()
    }

    /**
     * Range ends are inclusive and indices are zero-based. PageRange.ALL_PAGES runs to
     * Integer.MAX_VALUE, so it matches every page.
     */
    private fun pageInRange(pageRanges: Array<PageRange>, page: Int): Boolean {
        for (i in pageRanges.indices) {
            val start = pageRanges[i].start
            val end = pageRanges[i].end
            if (page >= start && page <= end) {
                return true
            }
        }
        return false
    }

    /**
     * Page 0 goes through the title chain, which ends in drawPageItems, while other pages list
     * entries directly. Either way, the footer is then drawn on top.
     */
    private fun drawPage(page: PdfDocument.Page, pageNumber: Int) {
        val canvas = page.canvas
        /** Print Title in First Page */
        if (pageNumber == 0) {
            drawTitle(canvas, pageNumber)
        } else {
            drawPageItems(canvas, pageNumber)
        }
        drawPageText(pageNumber, canvas)
    }

    private fun drawTitle(canvas: Canvas, pageNumber: Int) {
        val title = mListName
        val xPosition = MARGIN_LEFT
        // The baseline sits one text size below MARGIN_TOP, so the glyphs start near the top
        // margin: 26 + 26 = 52.
        var yPosition: Float = MARGIN_TOP + TITLE_PAINT.textSize

        canvas.drawText(
            TextUtils.ellipsize(
                title,
                TextPaint(TITLE_PAINT),
                mPageCanvasWidth,
                TextUtils.TruncateAt.END
            ).toString(),
            xPosition,
            yPosition,
            TITLE_PAINT
        )

        // The title baseline is passed on, whatever the parameter's name, as the y from which the
        // address lines are placed.
        drawAddress(canvas, yPosition, pageNumber)
    }

    private fun drawAddress(canvas: Canvas, titleXPos: Float, pageNumber: Int) {
        // Worked through: 52 + 20 + 7 = 79 for the store line, then 109 for the second address
        // line and 132 for the date, which is exactly what getHeaderHeight returns.
        var yPosition = titleXPos + SUB_TITLE_PAINT.textSize + LINE_HEIGHT
        // A missing address pair prints empty strings, leaving only the store number and dash, and
        // a blank second line.
        val sx = mStoreAddress?.first ?: ""

        canvas.drawText(
            TextUtils.ellipsize(
                "Your store: ",
                TextPaint(SUB_TITLE_HEADING_PAINT),
                mPageCanvasWidth,
                TextUtils.TruncateAt.END
            ).toString(),
            MARGIN_LEFT,
            yPosition,
            SUB_TITLE_HEADING_PAINT
        )

        // The store number and first address part start at x 126, to the right of the "Your store:
        // " heading.
        canvas.drawText(
            TextUtils.ellipsize(
                "$storeNumber - $sx",
                TextPaint(SUB_TITLE_PAINT),
                mPageCanvasWidth,
                TextUtils.TruncateAt.END,
                true,
                null
            ).toString(),
            DEFAULT_MARGIN + DEFAULT_WIDTH,
            yPosition,
            SUB_TITLE_PAINT
        )
        yPosition += DEFAULT_ITEM_HEIGHT

        val sy = mStoreAddress?.second ?: ""

        canvas.drawText(
            TextUtils.ellipsize(
                sy,
                TextPaint(SUB_TITLE_PAINT),
                mPageCanvasWidth,
                TextUtils.TruncateAt.END,
                true,
                null
            ).toString(),
            DEFAULT_MARGIN,
            yPosition,
            SUB_TITLE_PAINT
        )

        drawDateText(canvas, yPosition, pageNumber)
    }

    private fun drawPageText(pageNumber: Int, canvas: Canvas) {
        // The baseline sits 13 points above the printable bottom, and x leaves LOGO_SIZE plus
        // MARGIN_LEFT free at the right. The label is ellipsized to one column width and numbered
        // from one.
        val yPosition = mPageCanvasHeight - 13f

        val xPosition = mPageCanvasWidth - MARGIN_LEFT - LOGO_SIZE

        canvas.drawText(
            TextUtils.ellipsize(
                "Page ${pageNumber + 1}",
                TextPaint(PAGE_NUMBER_PAINT),
                mColWidth,
                TextUtils.TruncateAt.END
            ).toString(),
            xPosition,
            yPosition,
            PAGE_NUMBER_PAINT
        )
    }

    private fun drawDateText(canvas: Canvas, yDatePos: Float, pageNumber: Int) {
        val xPosition = MARGIN_LEFT
        // Spacing uses DATE_TEXT_PAINT's size, but the text is drawn with PAGE_NUMBER_PAINT. The
        // time is read at draw time, so each write shows when it ran.
        val yPosition = yDatePos + DATE_TEXT_PAINT.textSize + LINE_HEIGHT

        canvas.drawText(
            TextUtils.ellipsize(
                LocalDateTime.now().format(DateTimeFormatter.ofPattern(DATE_FORMAT)),
                TextPaint(PAGE_NUMBER_PAINT),
                mColWidth,
                TextUtils.TruncateAt.END
            ).toString(),
            xPosition,
            yPosition,
            PAGE_NUMBER_PAINT
        )

        // Listing on page 0 therefore starts only after the full header has been drawn.
        drawPageItems(canvas, pageNumber)
    }

    /**
     * Fills columns left to right from mIndex. Each entry moves the running y in itemHeight down
     * by its height. A column ends when y passes yPosMax or fewer than 58 points remain, and the
     * page ends after the last column with mIndex pointing at the next undrawn entry.
     */
    private fun drawPageItems(canvas: Canvas, pageNumber: Int) {
        // Now, draw each column
        for (colNum in 0 until mCols) {
            // get the header height
            mHeaderHeight = if (pageNumber == 0) getHeaderHeight() else MARGIN_TOP

            // We will then draw the Department name and Items under it.
            // Set the x position of each column in the down sheet.
            val xPosStart = if (colNum == 0) MARGIN_LEFT else colNum * mColWidth + MARGIN_BETWEEN_COL
            // The first column stops one gap short of its end. Later columns run to MARGIN_LEFT
            // short of theirs, the last one to MARGIN_LEFT short of the right edge.
            val xPosStop = if (colNum == 0) mColWidth - MARGIN_BETWEEN_COL else
                (colNum + 1) * mColWidth - MARGIN_LEFT

            // With two 306-point columns, column 0 spans 23 to 292 and column 1 spans 320 to 589.
            // Y starts at 132 on page 0 and at 26 elsewhere.
            var itemHeight = mHeaderHeight

            // The bottom limit keeps a MARGIN_TOP-sized gap above the printable bottom; on a
            // 792-point canvas it is 766.
            val yPosMax = mPageCanvasHeight - MARGIN_TOP

            while (true) {
                // No items left to draw
                if (mIndex >= mItems.size) {
                    // Once the cursor is past the last entry nothing more is drawn. This either
                    // leaves the method or moves to the next column, whose loop reaches this same
                    // check at once.
                    if (xPosStart == mColWidth + MARGIN_BETWEEN_COL && itemHeight > yPosMax ||
                        yPosMax - itemHeight < 58f
                    ) {
                        return
                    }
                    break
                }

                val item = mItems[mIndex]

                if (item is PrintItemData.HeaderItem) {
                    // A header takes its text size plus two line gaps, and its baseline is drawn
                    // at the new y: 132 + 18 + 7 + 7 = 164 on page 0.
                    itemHeight += HEADER_TEXT_PAINT.textSize + LINE_HEIGHT + LINE_HEIGHT

                    // check if you are within the canvas height, if not, then go to next page
                    if ((itemHeight > yPosMax) || (yPosMax - itemHeight < 58f)) {
                        // Breaking before mIndex++ leaves the header unconsumed, so it opens the
                        // next column or page instead of sitting alone at the bottom.
                        break
                    }

                    drawItemHeader(
                        canvas, item.title, xPosStart, itemHeight
                    )
                } else if (item is PrintItemData.TitleItem) {
                    // Draw the idx checkbox
                    val yCheckPos =
                        itemHeight + ITEM_PAINT.textSize + LINE_HEIGHT + LINE_HEIGHT +
                            DEFAULT_CHECKBOX_HEIGHT_HALF
                    // The checkbox y is 36 points below the row top plus half a box, and
                    // drawCheckBox then moves up 15 to centre it. From y 164 the box spans 177 to
                    // 193.
                    drawCheckbox(canvas, item.isChecked, yCheckPos, xPosStart)
                    val yPosition = itemHeight + LINE_HEIGHT

                    val itemY = drawItem(canvas, item, yPosition, xPosStart)

                    val priceItemY = drawItemPrice(
                        canvas,
                        item.mProductPriceViewModel,
                        xPosStop,
                        yPosition
                    )

                    // The larger of the two values returned for name and price is added, so
                    // whichever wraps further sets the row's advance. No fit check precedes a row;
                    // the check after mIndex++ only decides whether the next entry starts a new
                    // column.
                    val item1Y = if (itemY > priceItemY) itemY else priceItemY
                    itemHeight += (item1Y + LINE_HEIGHT / 2)
                } else if (item is PrintItemData.LineItem) {
                    // The dashed line is skipped only when y exactly equals the column's start
                    // plus 25, which is 157 on page 0. Either way, y advances 10 points.
                    if (itemHeight != mHeaderHeight + HEADER_TEXT_PAINT.textSize + LINE_HEIGHT) {
                        drawLineItem(canvas, itemHeight, xPosStart, xPosStop)
                    }
                    itemHeight += LINE_HEIGHT_VER_2
                } else if (item is PrintItemData.ThankYouItem) {
                    // Advances 14 + 7 + 13 = 34 points, then applies the same fit check as
                    // headers, so a message that doesn't fit also moves on unconsumed.
                    itemHeight += THANK_YOU_ITEM_TEXT_PAINT.textSize + LINE_HEIGHT + 13

                    // check if you are within the canvas height, if not, then go to next page
                    if ((itemHeight > yPosMax) || (yPosMax - itemHeight < 58f)) {
                        break
                    }

                    drawThankYou(
                        canvas, item.thankYouMessage, itemHeight, xPosStart, xPosStop
                    )
                }
                // The cursor advances only for entries that were drawn.
                mIndex++

                if (itemHeight > yPosMax || (yPosMax - itemHeight < 58f)) {
                    break
                }
            }
        }
    }

    private fun drawCheckbox(canvas: Canvas, checked: Boolean, yCheckPos: Float, dx: Float) {

        // Drawables are fetched on every call, and a box that can't be loaded is simply not drawn.
        // The box is 16 points wide from dx.
        val imageId = if (checked) {
            R.drawable.ic_checkbox_checked
        } else R.drawable.ic_checkbox_unchecked

        val drawable =
            ContextCompat.getDrawable(mContext, imageId)

        drawable?.let {
            val xPosStop = dx + DEFAULT_CHECKBOX_HEIGHT
            drawCheckBox(canvas, drawable, dx, xPosStop, yCheckPos)
        }
    }

    private fun drawItemHeader(
        canvas: Canvas,
        header: String,
        headerXPos: Float,
        headerYPos: Float
    ) {
        canvas.drawText(
            TextUtils.ellipsize(
                header,
                TextPaint(HEADER_TEXT_PAINT),
                mColWidth - MARGIN_BETWEEN_COL,
                TextUtils.TruncateAt.END
            ).toString(),
            headerXPos,
            headerYPos,
            HEADER_TEXT_PAINT
        )
    }

    private fun drawItem(
        canvas: Canvas,
        item: PrintItemData.TitleItem,
        dy: Float,
        dx: Float
    ): Float {
        val textPaint = TextPaint(ITEM_PAINT)
        // Text begins 36 points into the column, past the 16-point checkbox and a 20-point gap. It
        // wraps within the column less the gap, the 100-point price area and 20 more points: 306 -
        // 14 - 100 - 20 = 172.
        val curX = dx + DEFAULT_CHECKBOX_HEIGHT
        val max = mColWidth - MARGIN_BETWEEN_COL - PRICE_WIDTH - 20
        // Returns drawMultilineText's result unchanged, for drawPageItems to compare with the
        // price's.
        return canvas.drawMultilineText(
            "${item.qty} - ${item.title}",
            textPaint,
            max.toInt(),
            curX + 20,
            dy,
        )
    }

    private fun drawThankYou(
        canvas: Canvas,
        item: String,
        dy: Float,
        dx: Float,
        dxEnd: Float
    ) {
        // Clipped with an ellipsis to the column's own span.
        canvas.drawText(
            TextUtils.ellipsize(
                item,
                TextPaint(THANK_YOU_ITEM_TEXT_PAINT),
                dxEnd - dx,
                TextUtils.TruncateAt.END
            ).toString(),
            dx,
            dy,
            THANK_YOU_ITEM_TEXT_PAINT
        )
    }

    private fun drawItemPrice(
        canvas: Canvas,
        productPriceViewModel: ProductPriceViewModel,
        headerXPos: Float,
        headerYPos: Float
    ): Float {
        // The offset 14 - 16 puts the price two points above the item text's y. X is 50 points
        // left of xPosStop, so 242 for a column ending at 292, and the text wraps or truncates
        // within 56.
        val yPosition = headerYPos + ITEM_PAINT.textSize - DEFAULT_CHECKBOX_HEIGHT
        val textPaint = TextPaint(PRICE_TEXT_PAINT)
        return canvas.drawMultilineText(
            getPrice(productPriceViewModel),
            textPaint,
            56,
            (headerXPos - PRICE_WIDTH + PRICE_WIDTH / 2),
            yPosition,
            ellipsize = TextUtils.TruncateAt.END,
        )
    }

    private fun getPrice(productPriceViewModel: ProductPriceViewModel): String {
        // When a promo is flagged, the promo price is chosen even if it is null, and null then
        // yields the fixed text rather than the standard price.
        val price = if (productPriceViewModel.isPromoAvailable) {
            productPriceViewModel.promoPrice
        } else {
            productPriceViewModel.standardPrice
        }

        return price ?: "Price may vary"
    }

    private fun drawLineItem(
        canvas: Canvas,
        itemHeight: Float,
        headerXPos: Float,
        xPosStop: Float
    ): Float {
        // The line sits 10 points below the current y.
        val yPosition = itemHeight + LINE_HEIGHT_VER_2
        val drawable =
            ContextCompat.getDrawable(mContext, R.drawable.dashed_line)
        drawable?.let {
            drawDashedLine(canvas, drawable, headerXPos, xPosStop, yPosition)
        }
        return yPosition
    }

    private fun getHeaderHeight(): Float {
        // Must stay in step with drawTitle, drawAddress and drawDateText: 26 + 26 = 52, then + 20
        // + 7 + 30 + 16 = 125, then + 7 = 132, the date's baseline.
        val listNameHeight = MARGIN_TOP + TITLE_PAINT.textSize
        val addressHeight = listNameHeight + SUB_TITLE_PAINT.textSize + LINE_HEIGHT +
            DEFAULT_ITEM_HEIGHT + DATE_TEXT_PAINT.textSize
        return addressHeight + LINE_HEIGHT
    }

    private fun drawDashedLine(
        canvas: Canvas,
        drawable: Drawable,
        headerXPos: Float,
        xPosStop: Float,
        yPosition: Float
    ) {
        // Bounds are 3 points tall and truncated to whole points, so y 174 gives 172 to 175.
        drawable.setBounds(
            headerXPos.toInt(),
            (yPosition - 1.5).toInt(),
            (xPosStop).toInt(),
            (yPosition + 1.5).toInt()
        )
        drawable.draw(canvas)
    }

    private fun drawCheckBox(
        canvas: Canvas,
        drawable: Drawable,
        headerXPos: Float,
        xPosStop: Float,
        yPosition: Float
    ) {
        // The box is centred 15 points above yPosition and extends 8 points each way, truncated to
        // whole points.
        val yCenter = yPosition - DEFAULT_ITEM_HEIGHT_HALF
        drawable.setBounds(
            headerXPos.toInt(),
            (yCenter - DEFAULT_CHECKBOX_HEIGHT_HALF).toInt(),
            (xPosStop).toInt(),
            (yCenter + DEFAULT_CHECKBOX_HEIGHT_HALF).toInt()
        )
        drawable.draw(canvas)
    }

    private fun calcLayoutSizes() {
        // Each column needs 216 points (3 inches). 612 points gives 2 columns, and anything
        // narrower than 216 gives 0 and the error page.
        mCols = (mPageCanvasWidth / 216).toInt()
        if (mCols == 0) {
            mTotalPages = 0
            return
        }

        mHeaderHeight = getHeaderHeight()

        mContentAreaWidth =
            (mPageCanvasWidth - MARGIN_LEFT - (mCols - 1) * MARGIN_LEFT) / mCols

        // An estimate that counts every row at 30 points below the first-page header, on every
        // page: (792 - 132) / 30 = 22.
        mItemsPerCol =
            ((mPageCanvasHeight - mHeaderHeight) / DEFAULT_ITEM_HEIGHT).toInt()
        // The canvas is split evenly between the columns. Each column after the first starts
        // MARGIN_BETWEEN_COL past the end of the one before it.
        mColWidth = (mPageCanvasWidth / mCols)
        mItemsPerPage = mItemsPerCol * mCols
        // With 2 columns that is 44 per page, so 100 entries give ceil(2.27) = 3 pages, and no
        // entries give 0. Drawing consumes entries by measured heights, so the real split may
        // differ from this count.
        mTotalPages = Math.ceil((mItems.size.toFloat() / mItemsPerPage).toDouble()).toInt()
    }
}
