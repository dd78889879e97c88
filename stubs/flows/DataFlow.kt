/* The flow of a DataStore's values (kotlinx.coroutines' Flow) under an invented name. */
package flows

typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
