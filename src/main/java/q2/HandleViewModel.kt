/* LambdaDispatcher's q2.b_2(handle), the view model its HandleViewModel initializer builds, is HandleViewModel itself. */
package q2

typealias b_2 = app.nav.HandleViewModel
