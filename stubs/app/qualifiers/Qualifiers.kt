/* Stand-ins for Firebase's executor qualifier annotations (@Background, @Lightweight, @Blocking, @UiThread). */
package app.qualifiers

annotation class Background

annotation class Lite

annotation class Blocking

annotation class Ui
