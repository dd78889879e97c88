package n6

typealias j_2 = ArrayDeque<Any?>
