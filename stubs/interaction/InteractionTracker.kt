/* Stand-in for Compose foundation's MutableInteractionSource, under an invented name. */
package interaction

class InteractionTracker
