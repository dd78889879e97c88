/* Compose foundation's ScrollScope under a second invented name (see gestures.Scroller). */
package scrolling

typealias FlingScope = gestures.Scroller
