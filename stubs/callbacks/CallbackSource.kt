/* androidx.core MenuHostHelper's invalidate-menu callback (a Runnable) under an invented name. */
package callbacks

typealias CallbackSource = Runnable
