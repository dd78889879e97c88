/*
 * Kotlin's function types under the names DataStore's merged internals use: a suspend (T) -> T
 * transform compiles to a function of the value and the continuation.
 */
package functions

typealias UnaryFunction = (Any?) -> Any?

typealias BinaryFunction = (Any?, Any?) -> Any?
