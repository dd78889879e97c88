/* Stand-in for Firebase Crashlytics' CurrentTimeProvider under its R8 name; no member is called. */
package x4

interface b_2
