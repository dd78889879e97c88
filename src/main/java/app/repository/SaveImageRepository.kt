/*
 * Writes a bitmap as a JPEG at quality 95 on the IO dispatcher. On Android 10 and later it inserts
 * a MediaStore row under Pictures/BubbleLevel and streams into it, returning a content Uri. Older
 * versions write the file straight into the public Pictures/BubbleLevel folder and return a file
 * Uri.
 */
package app.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves photos as JPEG images in the shared Pictures folder, where the gallery finds them. */
class SaveImageRepository(val context: Context) {

    /** Saves [bitmap] and gives the image's address, or null when it could not be written. */
    suspend fun saveImage(bitmap: Bitmap): Uri? = withContext(Dispatchers.IO) {
        // The name comes from the current time in milliseconds, so two saves within the same
        // millisecond get the same name.
        val name = "level_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH is what places the image in the BubbleLevel subfolder of Pictures
                // on these versions.
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$FOLDER")
            }
            val resolver = context.contentResolver
            // When insert gives null, no row exists and the function returns null.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext null
            // use closes the stream after compress. A null stream makes the function return null.
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) } ?: return@withContext null
            uri
        } else {
            @Suppress("DEPRECATION")
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER)
            // mkdirs creates any missing folders; a folder that already exists is left as it is.
            folder.mkdirs()
            val file = File(folder, name)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            // The result is a file Uri on this path, not a MediaStore one.
            Uri.fromFile(file)
        }
    }

    private companion object {
        const val FOLDER = "BubbleLevel"
        const val QUALITY = 95
    }
}
