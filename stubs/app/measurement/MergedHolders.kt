/*
 * Stand-ins for classes R8 merged under app names in this package and built by kind:
 * FixedBuffer (HandlerAdapter's default target), HttpClient and ThreadPool (Mobile Ads internals
 * that app.settings.Dependencies builds). No member is called.
 */
package app.measurement

class FixedBuffer(size: Int, fill: Byte) {
    @JvmField
    val bytes = ByteArray(size) { fill }
}

class HttpClient(@JvmField val kind: Int)

class ThreadPool(@JvmField val kind: Int)
