/*
 * Checks that RequestOptions writes a SafeParcel. write validates the object header and size, then
 * lists the field ids in order. The full constructor writes fields 2 to 10, which CREATOR reads
 * back as the same values. The short constructor leaves out field 4, the tag, and reads back a
 * null tag and -1 retries.
 */
package app.settings

import android.app.Application
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestOptionsTest {

    /** Writes [options] and returns the parcel, rewound, with the field ids found after the object header. */
    private fun write(options: RequestOptions): Pair<Parcel, List<Int>> {
        val parcel = Parcel.obtain()
        options.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val header = parcel.readInt()
        // The low 16 bits of the first int hold the object header id; the high bits are not
        // checked.
        assertEquals(20293, header and 0xFFFF)
        // The second int is the payload size: the whole parcel minus the 8 bytes of these two
        // ints.
        assertEquals(parcel.dataSize() - 8, parcel.readInt())
        val ids = ArrayList<Int>()
        // readHeader yields each field's id and size, and skipUnknownField moves past its payload
        // to the next header.
        while (parcel.dataPosition() < parcel.dataSize()) {
            val fieldHeader = SafeParcelReader.readHeader(parcel)
            ids.add(SafeParcelReader.getFieldId(fieldHeader))
            SafeParcelReader.skipUnknownField(parcel, fieldHeader)
        }
        // Rewinds so CREATOR starts reading at the object header.
        parcel.setDataPosition(0)
        return parcel to ids
    }

    @Test
    fun writesTheFieldsAsASafeParcelThatReadsBack() {
        val (parcel, ids) = write(RequestOptions(true, false, "tag", true, 1.5f, 4, false, true, false))
        assertEquals((2..10).toList(), ids)
        val read = RequestOptions.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(true, false, "tag", true, 1.5f, 4, false, true, false), listOf(read.allowCookies,
            read.allowHistory, read.tag, read.showBanner, read.scale, read.maxRetries, read.enabled, read.verbose, read.debugMode))

        // The short constructor has no tag, which is left out, and -1 retries.
        val (shortParcel, shortIds) = write(RequestOptions(false, true, false, 2f, true, false, true))
        // Field 4 is the only one missing, matching the tag that the short constructor does not
        // set.
        assertEquals(listOf(2, 3, 5, 6, 7, 8, 9, 10), shortIds)
        val shortRead = RequestOptions.CREATOR.createFromParcel(shortParcel)
        assertNull(shortRead.tag)
        assertEquals(-1, shortRead.maxRetries)
        assertEquals(2f, shortRead.scale)
    }
}
