package app.start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf

/**
 * The device's media store, which Robolectric lacks: an inserted image is a row whose file lies in
 * the shared storage at its relative path; the output stream the app opens on the row writes that
 * file (Robolectric's content resolver hands out the stream registered for the row).
 */
class DeviceMediaStore : ContentProvider() {
    class Image(val uri: Uri, val file: File)

    val images: MutableList<Image> = ArrayList()

    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Without a relative path the image goes to Pictures. mkdirs creates the folder so the
        // output stream can create the file.
        val folder = File(Environment.getExternalStorageDirectory(), values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES)
        folder.mkdirs()
        // Ids run 1, 2, 3 in insertion order and never repeat, since rows are never removed.
        // Without a display name the file is called image, so two such inserts share one file.
        val image = Image(ContentUris.withAppendedId(uri, images.size + 1L), File(folder, values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "image"))
        images.add(image)
        // Each open of the row's output stream makes a new FileOutputStream, which empties the
        // file before writing.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(image.uri) { FileOutputStream(image.file) }
        return image.uri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)).apply {
            // Every inserted image is returned, whatever URI, projection or selection was asked
            // for.
            images.forEach { addRow(arrayOf<Any>(ContentUris.parseId(it.uri), it.file.path)) }
        }

    override fun getType(uri: Uri): String = "image/jpeg"

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
