/* AndroidX Navigation's NavController under the short name NavigateAction and the route builders use for it. */
package n2

typealias z_2 = androidx.navigation.NavController

/** What NavigateAction's last case returns; its role is unknown and nothing reads it. */
class A_2
