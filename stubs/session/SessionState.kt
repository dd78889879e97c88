/* Stand-in for the Google Mobile Ads SDK's session state that app.settings.Dependencies builds. */
package session

class SessionState {
    @JvmField
    var apyId = 0L
}
