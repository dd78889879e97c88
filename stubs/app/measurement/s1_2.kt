/*
 * Stand-in for a builder chosen by kind: navigation's NavArgument.Builder, whose
 * [Y] is the argument's type, and AdMob's AdRequest.Builder, built as s1_2(14, 0).
 */
package app.measurement

class s1_2(@JvmField val kind: Int, flags: Byte) {
    @JvmField
    var Y: Any? = null
}
