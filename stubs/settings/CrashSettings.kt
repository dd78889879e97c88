/* Stand-in for Firebase Crashlytics' SettingsProvider; no member is called. */
package settings

interface CrashSettings
