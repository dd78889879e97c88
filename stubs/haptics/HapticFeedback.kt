/* The app's haptic feedback (a short vibration on a tap) under an invented name. */
package haptics

interface HapticFeedback {
    fun performFeedback()
}
