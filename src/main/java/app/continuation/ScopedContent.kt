package app.continuation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A box aligning its [content] by [alignment]; [onScope] gets the box's scope before the content is composed. */
@Composable
fun ScopedContent(
    modifier: Modifier,
    onScope: (BoxScope) -> Any?,
    alignment: Alignment,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
) {
    Box(modifier, contentAlignment = alignment) {
        // Called on every composition of the box and before the content, so onScope always has the
        // scope first.
        onScope(this)
        // The content gets the current composer and changed flags of 0.
        content(currentComposer, 0)
    }
}
