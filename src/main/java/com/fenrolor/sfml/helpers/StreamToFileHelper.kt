/*
 * Copies a downloaded response body into a file on a background IO coroutine and returns the Job
 * so that callers can join or cancel it. The copy reads through a 4096-byte buffer until read
 * returns -1, then flushes. Both streams are closed in a finally block. A null body still creates
 * or truncates the file and leaves it empty. IO errors are logged rather than thrown, so a
 * finished Job does not mean the file is complete.
 */
package com.fenrolor.sfml.helpers

import android.util.Log
import com.fenrolor.injectablehelper.InjectableHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class StreamToFileHelper: InjectableHelper() {

    val TAG: String = StreamToFileHelper::class.java.simpleName
    fun createFontFile(file: File, body: ResponseBody?): Job {
        // Each call launches in its own new scope, which no lifecycle cancels.
        return CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                try {
                    val fileReader = ByteArray(4096)
                    //retrieve a stream reader of downloaded file
                    inputStream = body?.byteStream()
                    outputStream = FileOutputStream(file)

                    if (inputStream != null) {
                        while (true) {
                            val read = inputStream.read(fileReader)
                            if (read == -1) break
                            outputStream.write(fileReader, 0, read)
                        }
                    }

                    outputStream.flush()
                } catch (e: IOException) {
                    Log.e(TAG, "Error: Failed to create font file", e)
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                Log.e(TAG, "Error: Failed to create font file", e)
            }
        }
    }

}
