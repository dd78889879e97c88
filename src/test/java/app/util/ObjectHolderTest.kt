/*
 * Checks the two forms of ObjectHolder built below: a holder of device quirks, which names its
 * items and finds them by class, and a holder built from an Int whose payload is a two-level map
 * looked up by serial descriptor, then by CacheKey.
 */
package app.util

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import quirks.DeviceQuirk
import schemacache.CacheKey
import java.util.concurrent.ConcurrentHashMap

class ObjectHolderTest {

    /**
     * This subclass of a library quirk lets a match by exact class and a match by instance give
     * different answers.
     */
    class SamsungJpegQuirk : IncorrectJpegMetadataQuirk()

    @Test
    fun quirkListQueries() {
        val samsung = SamsungJpegQuirk()
        val rotation = ImageCaptureRotationOptionQuirk()
        val quirks = ObjectHolder(listOf(samsung, rotation))
        /**
         * describeItems joins the simple class names of the held items in list order, separated by
         * " | ".
         */
        assertEquals("SamsungJpegQuirk | ImageCaptureRotationOptionQuirk", ObjectHolder.describeItems(quirks))
        // hasInstanceOf accepts subclasses; findByClass wants the exact class.
        assertTrue(quirks.hasInstanceOf(IncorrectJpegMetadataQuirk::class.java))
        assertTrue(quirks.hasInstanceOf(DeviceQuirk::class.java))
        assertNull(quirks.findByClass(IncorrectJpegMetadataQuirk::class.java))
        assertSame(samsung, quirks.findByClass(SamsungJpegQuirk::class.java))
        assertSame(rotation, quirks.findByClass(ImageCaptureRotationOptionQuirk::class.java))

        val none = ObjectHolder(emptyList<DeviceQuirk>())
        assertEquals("", ObjectHolder.describeItems(none))
        assertFalse(none.hasInstanceOf(DeviceQuirk::class.java))
    }

    @Test
    fun schemaCacheLooksUpByDescriptorThenKey() {
        // The test then treats this holder's payload as a ConcurrentHashMap from descriptor to a
        // map keyed by CacheKey.
        val cache = ObjectHolder(27)
        val descriptor = PrimitiveSerialDescriptor("Name", PrimitiveKind.STRING)
        val key = CacheKey()
        assertNull(cache.find(descriptor, key))
        @Suppress("UNCHECKED_CAST")
        (cache.payload as ConcurrentHashMap<Any?, Any?>)[descriptor] = mapOf(key to "names")
        assertEquals("names", cache.find(descriptor, key))
        // A second CacheKey instance misses even under the stored descriptor.
        assertNull(cache.find(descriptor, CacheKey()))
        assertNull(cache.find(PrimitiveSerialDescriptor("Other", PrimitiveKind.STRING), key))
    }
}
