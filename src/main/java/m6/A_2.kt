package m6

/** [Unit], held in a field. */
object A_2 {
    @JvmField
    val a: Unit = Unit
}
