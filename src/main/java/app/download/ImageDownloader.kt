/*
 * Downloads an image over HTTP and saves it to shared storage. write fetches the response, then
 * getBufferedSink chooses the target by Android version: a file in the public Downloads folder
 * before Q, or a new MediaStore entry under Pictures from Q on. The body is copied after a
 * free-space check, and discardPartial undoes the target when that check or the copy fails.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import jp.co.lorrovia.extensions.formatDate
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.buffer
import okio.sink
import app.storage.StorageWriter
import app.storage.StorageWriter.WriteResult
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale

class ImageDownloader @javax.inject.Inject constructor(
        @dagger.hilt.android.qualifiers.ApplicationContext @JvmField val appContext: Context
) : StorageWriter {

    /**
     * Returns OtherError for an HTTP failure, a sink that cannot be opened, a missing body or an
     * IOException while copying. It returns StorageError when the reported length exceeds free
     * space, and Success otherwise. execute() blocks the calling thread for the request.
     */
    override suspend fun write(url: String): WriteResult {
        val client = OkHttpClient()
        val request = Request.Builder().apply { url(url) }.build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            return WriteResult.OtherError
        }

        var directoryPath = ""
        // A real directory is used only before Q. From Q, directoryPath stays empty and destinFile
        // only supplies a name and extension.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            val directory = File(directoryPath)
            if (!directory.exists())
                directory.mkdir()
        }
        val destinFile = File(directoryPath + "/" + Uri.parse(url).lastPathSegment)
        // For a last path segment of photo.JPG the extension is JPG, which is lowercased to jpg
        // for the MIME lookup and gives image/jpeg. An unknown extension leaves mimeType null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(destinFile.absolutePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))

        val values = ContentValues()
        val (bufferedSink, availablePath) = getBufferedSink(appContext, values, destinFile, mimeType, extension, directoryPath)
                ?: run {
                    response.close()
                    return WriteResult.OtherError
                }
        val body = response.body ?: return WriteResult.OtherError
        try {
            val contentLength = body.contentLength()
            val availableSize = getAvailableSize(availablePath)
            val megabyte: Long = 1024L * 1024L
            val availableMegaSize = availableSize / megabyte
            // contentLength is -1 when the server sends no length, so this check passes and the
            // copy proceeds with no size limit.
            if (contentLength > availableSize) {
                bufferedSink.close()
                body.close()
                discardPartial(values, destinFile)
                return WriteResult.StorageError
            }
            // Copies in reads of up to 4096 bytes and emits after each one, so the buffer does not
            // grow to hold the whole body.
            while (body.source().read(bufferedSink.buffer, 4096L) != -1L) {
                bufferedSink.emit()
            }
            bufferedSink.writeAll(body.source())
            bufferedSink.close()
            body.close()
            // Before Q the file was written directly, so it is registered with MediaStore only
            // after the copy succeeds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                values.put(MediaStore.Images.Media.DATA, destinFile.absolutePath)
                appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        } catch (e: IOException) {
            body.close()
            runCatching { bufferedSink.close() }
            discardPartial(values, destinFile)
            return WriteResult.OtherError
        }
        return WriteResult.Success
    }

    /**
     * Opens the sink to write the download to, and returns it together with the directory
     * whose free space is checked before writing.
     */
    private fun getBufferedSink(appContext: Context, values: ContentValues, destinFile: File, mimeType: String?, extension: String, downloadPath: String): Pair<BufferedSink, String>? {
        var uri: Uri?
        val file: File?
        var directoryPath = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DESCRIPTION, destinFile.name)

            // The timestamp suffix keeps names distinct across downloads. photo.JPG becomes photo_
            // plus seventeen digits in the yyyyMMddHHmmssSSS pattern plus .JPG, and the extension
            // keeps its original case.
            val fileName = "${destinFile.nameWithoutExtension}_${formatDate("yyyyMMddHHmmssSSS", Date(System.currentTimeMillis()))}.${extension}"
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            values.put(MediaStore.Images.Media.TITLE, destinFile.name)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // The row is inserted before any bytes are written, so a later failure must call
            // discardPartial.
            uri = appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Free space is measured on the app's external files directory, not on the MediaStore
            // volume the image goes to.
            file = appContext.getExternalFilesDir("")
            file?.let {
                directoryPath = it.absolutePath
            }
            if (uri == null) return null
            val bufferedSink: BufferedSink = (appContext.contentResolver.openOutputStream(uri) ?: return null).sink().buffer()
            return Pair(bufferedSink, directoryPath)
        } else {
            val bufferedSink: BufferedSink = destinFile.sink().buffer()
            return Pair(bufferedSink, downloadPath)
        }
    }

    /**
     * Removes what a failed download left: from Q on the MediaStore row inserted under its
     * display name, before Q the partly written file.
     */
    private fun discardPartial(values: ContentValues, destinFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val name = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME) ?: return
            appContext.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "${MediaStore.Images.Media.DISPLAY_NAME}=?", arrayOf(name))
        } else {
            destinFile.delete()
        }
    }

    private fun getAvailableSize(directoryPath: String?): Long =
            if (directoryPath == null) -1 else StatFs(directoryPath).let {
                it.blockSizeLong * it.availableBlocksLong
            }

    companion object
}
