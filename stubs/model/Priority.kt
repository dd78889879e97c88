/* Stand-in for datatransport's Priority. */
package model

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
