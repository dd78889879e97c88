/* Stand-in for Compose UI's TextUnit, under a second invented package. */
package platform

typealias TextUnits = units.TextUnits
