package m6

/** Holds [Unit] under the name the decompiled files read it by. */
object A_2 {
    @JvmField
    val a: Unit = Unit
}
