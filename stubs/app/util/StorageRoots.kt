/* Stand-in for Firebase Crashlytics' FileStore: the directory its settings cache lives in. */
package app.util

import java.io.File

class StorageRoots(@JvmField val rootDir: File)
