/* Stand-in for Compose's snapshot apply observers: a list a disposable effect removes its observer from. */
package app.snapshot

class SnapshotObserver {
    @JvmField
    val observers: MutableList<Any?> = ArrayList()
}
