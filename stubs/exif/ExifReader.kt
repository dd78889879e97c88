/* Stand-in for androidx.exifinterface's ExifInterface: the platform's own. */
package exif

typealias ExifReader = android.media.ExifInterface
