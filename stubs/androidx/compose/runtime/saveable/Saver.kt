/* Stand-in for Compose's saveable SaverScope: what a Saver's save runs in. */
package androidx.compose.runtime.saveable

/**
 * Empty here; Compose's SaverScope declares canBeSaved.
 */
interface SaverScope
