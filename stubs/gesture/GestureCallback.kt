/* Stand-in for savedstate's SynchronizedObject, under the name the first commit's SavedStateAttacher gives it: the registry's lock. */
package gesture

class GestureCallback
