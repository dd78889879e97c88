package app.navigation

import n2.z_2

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
    constructor(navController: z_2, caseIndex: Int) :
        this(0, navController, z_2::class.java, "popBackStack", "popBackStack()Z", 0, caseIndex)

    override fun invoke(): Any? {
        // All three cases pop the bound receiver's back stack; the index only tells references
        // apart.
        when (caseIndex) {
            0 -> {
                (receiver as z_2).b()
                return Unit
            }
            1 -> {
                (receiver as z_2).b()
                return Unit
            }
            else -> {
                (receiver as z_2).b()
                return Unit
            }
        }
    }
}
