/* The app's haptic feedback: a short vibration on a tap. */
package haptics

interface HapticFeedback {
    fun performFeedback()
}
