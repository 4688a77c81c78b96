/*
 * On API 28 and above, gives WebView a per-process data directory suffix and clears a stale
 * WebView data lock file. resetSuffixAndLock picks the suffix from the package and process names,
 * sets it, builds the lock file path from the data directory and suffix, then tries to lock that
 * file. If the lock is obtained it is released at once; if something else holds it, the file is
 * deleted and recreated. Exceptions from any step reach the caller, and the suffix must be set
 * before any WebView is created in the process.
 */
package com.taltelin.mobile.util

import android.annotation.TargetApi
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.Build
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import javax.inject.Inject

/**
 * Helper class that sets a per-process WebView data directory suffix
 * and resets the WebView data lock file.
 */
@StabilityInferred(parameters = 0)
@TargetApi(28)
class WebViewHelper @Inject constructor(val build: Build) {

    fun resetSuffixAndLock(dataDir: File, packageName: String, processName: String = packageName) {
        if (build.sdkNumber >= 28) {
            try {
                val suffix = buildSuffix(packageName, processName)
                // The main process gets an empty suffix, so it keeps the default directory and no
                // suffix is set.
                if (suffix.isNotEmpty()) {
                    WebView.setDataDirectorySuffix(suffix)
                }
                resetDataLock(getWebViewDataLockFile(dataDir, suffix))
            } catch (ex: Exception) {
                throw ex
            }
        }
    }

    private fun buildSuffix(packageName: String, processName: String): String {
        return when {
            // For example package "app" with process "app:web" gives "app:web", and an empty
            // process name falls back to the package name.
            packageName == processName -> ""
            processName.isEmpty() -> packageName
            else -> processName
        }
    }

    /**
     * For suffix "p" this gives <dataDir>/app_webview_p/webview_data.lock; with no suffix the
     * underscore part is left out.
     */
    private fun getWebViewDataLockFile(dataDirFile: File, suffix: String): File {
        var dataLockFile = StringBuilder()
            .append(dataDirFile.absolutePath + "/app_webview")
        if (suffix.isNotEmpty()) {
            dataLockFile.append("_" + suffix)
        }
        dataLockFile.append("/webview_data.lock")
        return File(dataLockFile.toString())
    }

    private fun resetDataLock(webViewDataLockFile: File) {
        // A missing lock file is left alone.
        if (webViewDataLockFile.exists()) {
            try {
                // Release the lock if it can be acquired, otherwise recreate the lock file
                getTryLock(webViewDataLockFile)?.let { lock ->
                    lock.close()
                    // Closing the lock releases it but not the channel opened in getTryLock, so
                    // the channel is closed as well.
                    lock.channel().close()
                } ?: createFile(webViewDataLockFile)
            } catch (ex: Exception) {
                throw ex
            }
        }
    }

    private fun getTryLock(webViewDataLockFile: File): FileLock? {
        val channel = RandomAccessFile(webViewDataLockFile, "rw").channel
        try {
            val lock = channel.tryLock()
            // A null lock means another holder has the file; the channel is closed here because
            // the caller receives nothing to close it with.
            if (lock == null) {
                channel.close()
            }
            return lock
        } catch (ex: Exception) {
            channel.close()
            throw ex
        }
    }

    private fun createFile(webViewDataLockFile: File) {
        try {
            // The file is recreated only when the delete succeeded and the file is really gone.
            if (webViewDataLockFile.delete() && !webViewDataLockFile.exists()) {
                webViewDataLockFile.createNewFile()
            }
        } catch (ex: Exception) {
            throw ex
        }
    }
}
