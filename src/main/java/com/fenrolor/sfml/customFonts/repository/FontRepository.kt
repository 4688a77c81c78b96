/*
 * Downloads the font files named by a parsed storefront's styles into a "fonts" cache directory,
 * then maps text elements to Typefaces loaded from that directory.
 * downloadAllFontsInParsedStorefront blocks its caller for up to 10 seconds while downloads run on
 * the IO dispatcher. mapTypeface reloads the cached files into a map keyed by file name and
 * matches each text's style font URI by its last path segment. Fonts become available only after
 * their files are written, so downloading must finish before mapping; otherwise texts get the
 * default font.
 */
package com.fenrolor.sfml.customFonts.repository

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.StatFs
import android.util.Log
import com.fenrolor.sfml.FontMappedSFTextV2
import com.fenrolor.sfml.SFTextV2
import com.fenrolor.sfml.StoreFront
import com.fenrolor.sfml.customFonts.retrofit.RetrofitProvider
import com.fenrolor.sfml.helpers.StreamToFileHelper
import com.fenrolor.sfml.helpers.StylesHelper
import java.io.File
import java.io.FilenameFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Cache
import okhttp3.ResponseBody
import retrofit2.Call

class FontRepository(
    private val stylesHelper: StylesHelper,
    private val streamToFileHelper: StreamToFileHelper,
    private val retrofitProvider: RetrofitProvider,
    ctx: Context
    ) {
    /**
     * Sizes the OkHttp response cache, which shares cacheDir with the downloaded font files.
     */
    private val cacheSize = (1024 * 1024 * 2).toLong() // 2 megabytes
    private val minFreeBytes = (512 * 1024).toLong() // minimum free space (0.5 MB) required before writing a font file
    private val cacheDir: File = File(ctx.cacheDir, "fonts")
    private val timeoutMillis = 10_000L // 10 seconds

    val TAG = FontRepository::class.java.simpleName
    /**
     * Keyed by file name, matching the URI last path segment used both to name downloads and to
     * look fonts up; it is filled only by loadCachedTypefaces.
     */
    private val typefaces = HashMap<String, Typeface>()
    /**
     * Lazy, so the Cache and service are built only when the first font download needs them.
     */
    private val fontService by lazy {
        retrofitProvider.getRetrofitCustomFontService(Cache(cacheDir, cacheSize))
    }

    private fun downloadFont(uri: Uri) {
        // A font URI ending in Brand.ttf is saved as cacheDir/Brand.ttf; a URI with no path
        // segment is skipped.
        val fileName = uri.lastPathSegment ?: return
        val destinationFile = File( "${cacheDir}${File.separator}$fileName" )
        // Canonical paths resolve segments such as "..", so a name that points outside cacheDir is
        // never downloaded.
        if (!isInsideCacheDir(destinationFile)) return
        val apiCall = fontService.downloadFileWithDynamicUrlSync(uri.toString())
        downloadToFile(apiCall, destinationFile)
    }

    private fun isInsideCacheDir(file: File): Boolean {
        // The trailing separator stops a sibling directory such as "fonts2" from passing the
        // prefix check.
        val basePath = cacheDir.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    private fun loadCachedTypefaces() {
        // Without the directory nothing loads, and entries already in the map are kept.
        if (!cacheDir.exists()) return

        // Only .ttf and .otf files are loaded, case-insensitively; a null listing adds nothing.
        cacheDir.listFiles(FontFileFilter)?.forEach { file ->
            typefaces[file.name] = Typeface.createFromFile(file)
        }
    }

    private object FontFileFilter : FilenameFilter {
        override fun accept(dir: File?, name: String): Boolean {
            return name.endsWith(".ttf", true) || name.endsWith(".otf", true)
        }
    }

    /**
     * runBlocking holds the calling thread while styles download one after another on the IO
     * dispatcher. The job runs in its own scope, so a timeout ends only the wait and not the job.
     */
    fun downloadAllFontsInParsedStorefront(parsed: StoreFront?): Any = runBlocking {
        try {
            val loadAllFonts: Deferred<Unit> = CoroutineScope(Dispatchers.IO).async {
                parsed?.head?.styles?.styles?.forEach{ style ->
                    style.textStyle?.fontFamily?.also {
                        downloadFont(it)
                    }
                }
            }
            // Waits at most timeoutMillis (10 000 ms); on timeout the error is logged and the call
            // returns.
            withTimeout(timeoutMillis) { // catch and resolve timeout
                loadAllFonts.await()
            }
        } catch (exception: TimeoutCancellationException) {
            Log.e(TAG, "Could not download fonts, timeout exceeded.")
        }
    }

    fun mapTypeface(textChildren: List<SFTextV2>): ArrayList<FontMappedSFTextV2> {
        // This typeface list is loaded from the fonts cache directory.
        loadCachedTypefaces()
        // Match fonts to text children as the data is collected
        val associatedTypefaces = ArrayList<FontMappedSFTextV2>()
        // Produces exactly one entry per input text, in input order.
        for (it: SFTextV2 in textChildren ) {
            val styleId = it.styleId
            if (styleId.isNullOrEmpty()) { // No style id was passed. Use default font.
                associatedTypefaces.add(FontMappedSFTextV2(it))
                continue
            }
            // Use that style id to grab the matching styles entry
            val fontSubstring = stylesHelper.getStyle(styleId)?.textStyle?.fontFamily?.lastPathSegment
            if (fontSubstring == null) { // No match found, continue gracefully with default font.
                associatedTypefaces.add(FontMappedSFTextV2(it))
                continue
            }
            // A style whose font was never downloaded gives null here, which means the default
            // font.
            val matchedTypeface = typefaces[fontSubstring]
            // Typeface found! If this is null, use default font instead.
            associatedTypefaces.add(FontMappedSFTextV2(it, matchedTypeface))
        }
        return associatedTypefaces
    }

    private fun downloadToFile(apiCall: Call<ResponseBody>, file: File) {
        // An existing file is never fetched again, so each font downloads once per cache
        // directory.
        if (file.exists()) {
            return
        }
        try {
            val response = apiCall.execute()
            // Writes the body only if the cache filesystem has at least minFreeBytes (524 288)
            // free; otherwise the font is silently left out.
            if (response.isSuccessful && response.body() != null && hasEnoughSpace() ) {
                streamToFileHelper.createFontFile(file, response.body())
            }
        } catch (e: Exception) {
            // Every failure is logged and swallowed, so that font just falls back to the default.
            Log.e(TAG, "Error: Failed to download or create the font file")
        }
    }

    private fun hasEnoughSpace() : Boolean {
        return availableBytes(cacheDir.path) >= minFreeBytes
    }
    private fun availableBytes(path: String): Long {
        val statFs = StatFs(path)
        // Free space is available blocks times block size, e.g. 1000 × 4096 = 4 096 000 bytes,
        // which passes the 524 288 check.
        return statFs.availableBlocksLong * statFs.blockSizeLong
    }
}
