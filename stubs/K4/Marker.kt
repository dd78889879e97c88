/* An interface R8 left on MultiConfigHelper (Crashlytics/GMS side) with no member that is called. */
package K4

interface a_2
