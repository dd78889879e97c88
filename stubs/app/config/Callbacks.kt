/* Stand-in for the component callbacks through which Compose UI clears its resource caches on a configuration change. */
package app.config

import android.content.ComponentCallbacks2

interface ConfigurationCallbacks : ComponentCallbacks2

interface ResourceCallbacks : ComponentCallbacks2
