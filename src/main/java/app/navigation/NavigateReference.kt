/*
 * Wraps a bound NavController::popBackStack reference as a Function0 whose receiver must be a
 * NavController. Every caseIndex, out-of-range ones included, pops the back stack once and returns
 * Unit, discarding popBackStack's Boolean.
 */
package app.navigation

import androidx.navigation.NavController

/** Bound reference that pops the receiver's back stack. */
class NavigateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /** `navController::popBackStack`, the reference site [caseIndex]. */
    constructor(navController: NavController, caseIndex: Int) :
        this(0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 0, caseIndex)

    /**
     * caseIndex only tells the reference sites apart; no branch behaves differently.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as NavController).popBackStack()
                return Unit
            }
            1 -> {
                (receiver as NavController).popBackStack()
                return Unit
            }
            else -> {
                (receiver as NavController).popBackStack()
                return Unit
            }
        }
    }
}
