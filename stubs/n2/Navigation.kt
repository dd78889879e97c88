/* AndroidX Navigation's NavController (z_2), which NavigateAction and the route builders take. */
package n2

typealias z_2 = androidx.navigation.NavController

/** What NavigateAction's last case returns; its role is unknown and nothing reads it. */
class A_2
