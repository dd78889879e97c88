/* Stand-in for AndroidX Tracing's Trace: sections of the platform trace, their labels cut to the 127 characters it allows. */
package androidx.tracing

object Trace {
    @JvmStatic
    fun isEnabled(): Boolean = android.os.Trace.isEnabled()

    @JvmStatic
    fun beginSection(label: String) = android.os.Trace.beginSection(truncatedTraceSectionLabel(label))

    @JvmStatic
    fun endSection() = android.os.Trace.endSection()

    private fun truncatedTraceSectionLabel(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
