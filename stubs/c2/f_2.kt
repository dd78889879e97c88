/* Stand-in for androidx.exifinterface's ExifInterface under R8's name: the platform's own. */
package c2

typealias f_2 = android.media.ExifInterface
