package z6

// The function types under the names the decompiled files give them.
typealias b_2 = Function1<Any?, Any?>
typealias d_2 = Function2<Any?, Any?, Any?>
typealias e_2 = Function3<Any?, Any?, Any?, Any?>
typealias f_2 = Function4<Any?, Any?, Any?, Any?, Any?>
