/* Stand-in for firebase-common's LibraryVersion: a library name and its version. */
package versions

data class VersionEntry(val name: String, val version: String)
