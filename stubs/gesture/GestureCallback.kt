/* Stand-in for savedstate's SynchronizedObject: the lock of SavedStateAttacher's registry. */
package gesture

class GestureCallback
