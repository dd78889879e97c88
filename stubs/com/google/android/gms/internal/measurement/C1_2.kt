/*
 * Two holders in one class: Compose UI's InternalPointerEvent (Y: the changes by pointer id, Z: the
 * input event) and, built by kind, a Mobile Ads internal holder.
 */
package com.google.android.gms.internal.measurement

class C1_2() {
    @JvmField
    var Y: Any? = null

    @JvmField
    var Z: Any? = null

    constructor(kind: Int) : this()
}
