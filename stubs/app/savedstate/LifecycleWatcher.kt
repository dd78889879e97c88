/* Stand-in for a lifecycle observer that a disposable effect removes again. */
package app.savedstate

import androidx.lifecycle.LifecycleObserver

interface LifecycleWatcher : LifecycleObserver
