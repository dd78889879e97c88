package app.navigation

import androidx.navigation.NavController

/** [block], run only while the current destination is resumed: DeferredAction case 0. */
fun NavController.guarded(block: () -> Any?): () -> Any? = DeferredAction(0, this, block)
