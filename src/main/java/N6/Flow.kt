package N6

typealias M_2 = kotlinx.coroutines.flow.Flow<Any?>
