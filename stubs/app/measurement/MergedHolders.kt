/*
 * Stand-ins for classes in this package that are built by kind:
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
