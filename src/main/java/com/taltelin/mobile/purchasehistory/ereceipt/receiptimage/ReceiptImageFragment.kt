package com.taltelin.mobile.purchasehistory.ereceipt.receiptimage

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.analytics.EReceiptAnalytics
import com.taltelin.mobile.purchasehistory.ereceipt.databinding.ReceiptImageFragmentBinding
import com.taltelin.mobile.purchasehistory.model.ReceiptImage
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import java.io.File
import javax.inject.Inject

/**
 * Dialog fragment containing a View to render a [ReceiptImage] object
 */
class ReceiptImageFragment : BaseDialogFragment() {
    companion object  {
        private val TAG = ReceiptImageFragment::class.java.name

        const val FRAGMENT_TAG = "RECEIPT IMAGE FRAGMENT"
        private const val RECEIPT_IMAGE_KEY="receipt-image"
        private const val PDF_PADDING = 128f

        fun create(receiptImage: ReceiptImage) = ReceiptImageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(RECEIPT_IMAGE_KEY, receiptImage)
            }
        }

        fun newInstance(): ReceiptImageFragment = ReceiptImageFragment()
    }

    // Use a Telemeter instance imported from the telemetry module.
    @Inject
    internal lateinit var telemeter: Telemeter

    @Inject
    internal lateinit var analytics: EReceiptAnalytics

    private var _binding: ReceiptImageFragmentBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReceiptImageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held past its lifecycle.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, or the full-screen theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // The window exists only once the dialog is created, so the layout is forced to full
            // screen here rather than earlier.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //tracking
        analytics.receiptImagePageLoaded()

        // Only create() supplies the receipt. An instance from newInstance() has no arguments and
        // takes the dismiss path.
        arguments?.getParcelable<ReceiptImage>(RECEIPT_IMAGE_KEY)?.let { receipt ->
            setupToolbar(receipt.date)
            displayReceiptImage(receipt)
        } ?: run {
            telemeter.e(
                TAG,
                "No Receipt Image object provided. " +
                "A ReceiptImageFragment requires a ReceiptImage to display")
            this.dismiss()
        }
    }

    private fun setupToolbar(receiptDate: String) {
        binding.receiptImageToolbar.apply {
            setHasOptionsMenu(true)

            //back button and title bar
            title = getString(R.string.receipt_image_title, receiptDate)

            ContextCompat.getDrawable(context, R.drawable.nav_bar_back_icon)?.let {
                it.setTint(context.getColor(R.color.kds_surface_color_white))
                navigationIcon = it
            }
            setNavigationOnClickListener { dismiss() }

            //setup share action
            inflateMenu(R.menu.my_purchases_receipt_share_menu)
            setOnMenuItemClickListener {
                onReceiptImageShare()
                // Returning true marks the click as handled. Every menu item triggers a share.
                true
            }
        }
    }

    private fun displayReceiptImage(receipt: ReceiptImage) {
        //filter out lines with less than 1 feed count
        val lines = receipt.lines
            .filter { it.feeds > 0 }

        // Trim leading and trailing whitespace from header and trailer lines
        lines.forEach {
            if (it.lineCategory.equals("Header", ignoreCase = true)
                || it.lineCategory.equals("Trailer", ignoreCase = true)) {
                // Trimming is idempotent, so running this again when the view is recreated leaves
                // the text unchanged.
                it.textLine.text = it.textLine.text.trim()
            }
        }

        binding.receiptImageContent.adapter =
            ReceiptImageAdapter(lines)
    }

    /**
     * Converts the receipt content to a pdf file and opens it to be shared
     */
    private fun onReceiptImageShare() {
        //default pdf file location and name
        val pdfFile = File(
            requireContext().filesDir,
            getString(R.string.receipt_share_file_name)
        )

        //convert the RecyclerView content to a PDF file
        val pdfLines = binding.receiptImageContent
        // The callback runs only once the PDF is written. Every share uses the same file name, so
        // each one overwrites the last PDF.
        pdfLines.convertToPDF(
            pdfFile,
            PDF_PADDING,
            lifecycleScope
        ) {
            //open pdf with new intent
            openPDF(pdfFile)
        }
    }

    /**
     * Opens the pdf file to be shared determined by the [filePath]
     */
    private fun openPDF(filePath: File) {
        //open activity to show pdf with a new intent
        if(filePath.exists()) {
            // The authority must match the FileProvider declared for this app as the package name
            // plus ".provider", and filesDir must be one of its shared paths. Otherwise
            // getUriForFile throws IllegalArgumentException.
            val pdfUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName.plus(".provider"),
                filePath
            )

            //create required intent metadata to be launched when share is tapped
            val intent = ShareCompat.IntentBuilder.from(requireActivity())
                .setStream(pdfUri)
                .setType("application/pdf")
                .intent
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(pdfUri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            //launch the pdf if a suitable app is available, show an error if not
            try {
                // This is recorded before the launch, so it also counts attempts that end in the
                // no-app toast.
                analytics.receiptImageShared()
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.receipt_share_no_app_available),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
