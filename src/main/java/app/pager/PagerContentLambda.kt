/*
 * Renders one pager page: it casts the page index and composer, then shows PageContent for that
 * step when the index lies within steps. Otherwise it renders nothing, and it always returns Unit.
 */
package app.pager

import androidx.compose.runtime.Composer

object PagerContentLambda : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, pageArg: Any?, composerArg: Any?, changed: Any?): Any? {
        val page = (pageArg as Number).toInt()
        val composer = composerArg as Composer
        steps.getOrNull(page)?.let { PageContent(step = it, composer = composer, compositionTag = 0) }
        return Unit
    }
}
