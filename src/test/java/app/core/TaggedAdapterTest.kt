/*
 * Exercises TaggedAdapter through three constructors: an integer-built consent record serialised
 * to a digit string, an integer-plus-bytes form that writes request params into a JsonWriter, and
 * an ObjectHolder of camera quirks that re-encodes a Packet's bytes. Each test builds its own
 * adapter and shares nothing with the others. The JPEG case runs the bytes through a full Packet
 * and EncodeRequest, so only the returned bytes and format are checked.
 */
package app.core

import android.app.Application
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.util.JsonWriter
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.processing.Packet
import app.config.MultiConfigHelper
import app.measurement.ConsentKey
import app.measurement.ConsentValue
import app.util.ObjectHolder
import common.EncodeRequest
import java.io.ByteArrayInputStream
import java.io.StringWriter
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.EnumMap
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaggedAdapterTest {

    @Test
    fun consentStringHasOneCodePerKeyAfterTheLeadingOne() {
        // A new record prints a leading 1 and then four zeros. The four codes stand, in order, for
        // AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA and AD_PERSONALIZATION.
        val consent = TaggedAdapter(26)
        assertEquals("10000", consent.toString())
        consent.setSource(ConsentKey.AD_STORAGE, -30)
        consent.setSource(ConsentKey.ANALYTICS_STORAGE, -20)
        consent.setSource(ConsentKey.AD_USER_DATA, -10)
        // Worked: sources -30, -20 and -10 give the codes 7, 5 and 3; the unset fourth key stays
        // 0.
        assertEquals("17530", consent.toString())
        consent.setSource(ConsentKey.AD_STORAGE, 0)
        consent.setSource(ConsentKey.ANALYTICS_STORAGE, 30)
        consent.setSource(ConsentKey.AD_USER_DATA, 99)
        consent.setValue(ConsentKey.AD_PERSONALIZATION, ConsentValue.TCF)
        // Sources 0, 30 and 99 give 5, 4 and 0, so 99 prints the same 0 as an unset key. TCF set
        // directly gives 7, the same code that source -30 gave.
        assertEquals("15407", consent.toString())

        // The map constructor copies: later changes to the caller's map do not show.
        val map = EnumMap<ConsentKey, ConsentValue>(ConsentKey::class.java)
        map[ConsentKey.AD_USER_DATA] = ConsentValue.MANIFEST
        // MANIFEST on AD_USER_DATA prints 3 in the third code, the same as source -10 did above.
        val copy = TaggedAdapter(map)
        map[ConsentKey.AD_STORAGE] = ConsentValue.API
        // AD_STORAGE still prints 0, so the API value put into the map after construction is not
        // seen.
        assertEquals("10030", copy.toString())
    }

    /**
     * writeTo is called inside an open object so it can write a named member; the helper returns
     * that member, "params", as parsed JSON.
     */
    private fun params(body: ByteArray): JSONObject {
        val out = StringWriter()
        val writer = JsonWriter(out)
        writer.beginObject()
        TaggedAdapter(0, body).writeTo(writer)
        writer.endObject().close()
        return JSONObject(out.toString()).getJSONObject("params")
    }

    @Test
    fun requestBodyIsWrittenInFullUnderTenThousandBytesElseAsDigest() {
        val small = params("abc".toByteArray())
        // android.util.Base64.DEFAULT ends its output with a newline, so "abc" is written as
        // "YWJj\n".
        assertEquals("YWJj\n", small.getString("body"))
        // bodylength is the raw byte count (3), not the length of the Base64 text.
        assertEquals(3, small.getInt("bodylength"))
        assertFalse(small.has("bodydigest"))

        // The limit is on raw bytes: 9999 bytes are still written in full even though their Base64
        // form is over 13,000 characters, while 10000 bytes switch to a digest.
        assertTrue(params(ByteArray(9999)).has("body"))
        val large = params(ByteArray(10000))
        assertFalse(large.has("body"))
        assertEquals(10000, large.getInt("bodylength"))
        val base64 = android.util.Base64.encodeToString(ByteArray(10000), android.util.Base64.DEFAULT)
        // The digest is MD5 over the Base64 text (newlines included), not over the raw bytes,
        // written as uppercase hex with two digits per byte.
        val md5 = MessageDigest.getInstance("MD5").digest(base64.toByteArray()).joinToString("") { "%02X".format(it) }
        assertEquals(md5, large.getString("bodydigest"))
    }

    /**
     * Wraps the bytes as the only plane of a 4×4 image, reads Exif from the same bytes, and sends
     * them in a Packet through toJpegPacket at quality 90. It checks that format code 256 comes
     * back and returns the output bytes. The quirk list given to ObjectHolder is what switches the
     * fix-up on.
     */
    private fun jpegBytes(data: ByteArray, quirky: Boolean): ByteArray {
        val quirks = if (quirky) listOf(IncorrectJpegMetadataQuirk()) else emptyList()
        val adapter = TaggedAdapter(ObjectHolder(quirks))
        val plane = ImageProxy.Plane(ByteBuffer.wrap(data), 1, data.size)
        val image = ImageProxy(4, 4, 256, arrayOf(plane), ImageProxy.Info(0))
        val exif = Exif(ExifInterface(ByteArrayInputStream(data)))
        val packet = Packet(image, exif, 256, Size(4, 4), Rect(0, 0, 4, 4), 0, Matrix(), MultiConfigHelper(5))
        val out = adapter.toJpegPacket(EncodeRequest(packet, 90), 256)
        assertEquals(256, out.format)
        return out.image as ByteArray
    }

    @Test
    fun jpegFixUpCutsAtTheSecondStartOfImageOnlyWhenNoScanIsReachable() {
        val ff = 0xFF.toByte()
        val d8 = 0xD8.toByte()
        // SOI, an APP0 segment of length 4, then SOS: the walk reaches SOS and keeps everything.
        val good = byteArrayOf(ff, d8, ff, 0xE0.toByte(), 0, 4, 1, 2, ff, 0xDA.toByte(), 7, 7)
        assertArrayEquals(good, jpegBytes(good, quirky = true))
        // Garbage after the first SOI: the bytes from the second FF D8 on are kept.
        val tail = byteArrayOf(ff, d8, ff, 0xDA.toByte(), 5)
        // After the first FF D8 comes 0 0 9, which is not a marker, so the walk fails and
        // everything before the second FF D8 is dropped.
        val broken = byteArrayOf(ff, d8, 0, 0, 9) + tail
        assertArrayEquals(tail, jpegBytes(broken, quirky = true))
        // No second FF D8: nothing is cut.
        val noSecond = byteArrayOf(ff, d8, 0, 0, 9, 9)
        assertArrayEquals(noSecond, jpegBytes(noSecond, quirky = true))
        // A lone FF as the last byte is not read as the start of a second FF D8, and the call
        // returns without error.
        val endsInFf = byteArrayOf(ff, d8, 0, 0, 9, ff)
        assertArrayEquals(endsInFf, jpegBytes(endsInFf, quirky = true))
        // Without the quirk the bytes are passed through as they are.
        assertArrayEquals(broken, jpegBytes(broken, quirky = false))
    }
}
