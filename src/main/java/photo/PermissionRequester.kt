package photo

/** What the take-photo button does first, before the photo's permission check (DeferredAction case 2). */
fun interface PermissionRequester {
    /**
     * This runs before the permission check, so it must not assume that the permission is granted.
     */
    fun request()
}
