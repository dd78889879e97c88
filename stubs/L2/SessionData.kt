/* Stand-in for Firebase Crashlytics' Settings.SessionData under its R8 name. */
package L2

data class m_2(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
