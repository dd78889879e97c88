/* Compose's composable lambdas under their R8 names. */
package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda

object h_2 {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambdaImpl = rememberComposableLambda(key, true, block, composer)
}
