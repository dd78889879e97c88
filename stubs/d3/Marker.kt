/* An interface R8 left on MultiConfigHelper (Crashlytics/GMS side) with no member that is called. */
package d3

interface d_2
