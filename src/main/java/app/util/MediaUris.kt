/*
 * Resolves a file to a MediaStore image content URI, registering the file in the media store when
 * it has no row yet, and opens app assets as streams.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.ui.base.BaseActivity
import java.io.File
import java.io.InputStream

object MediaUris {

    /**
     * Looks up the image row whose DATA column equals the absolute path and builds a content URI
     * from its _ID. Otherwise, for an existing file, it inserts a new row and returns the URI the
     * insert yields. It returns null when the file does not exist.
     */
    fun getImageContentUri(file: File, context: Context): Uri? {
        val filePath = file.absolutePath
        val cursor =
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ",
                arrayOf(filePath),
                null
            )

        var uri: Uri? = null
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "$id")
            cursor.close()
        } else {
            cursor?.close()
            // Tracker events are sent only when the context is a BaseActivity.
            if (file.exists()) {
                (context as? BaseActivity)?.sendTrackerEvent("FileExtensions_getImageContentUri, image: ${file.path}", "image: ${file.path}")
                val values = ContentValues().apply { put(MediaStore.Images.Media.DATA, filePath) }
                uri =
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
            } else {
                (context as? BaseActivity)?.sendTrackerEvent("FileExtensions_getImageContentUri, image does not exist", "image does not exist")
            }
        }
        return uri
    }

    fun openAsset(context: Context, fileName: String): InputStream =
        context.assets.open(fileName)
}
