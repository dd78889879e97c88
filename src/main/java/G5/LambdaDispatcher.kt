/* RouteBuilder's G5.b_2(20), the findStartDestination step, is LambdaDispatcher's kind 20: the same merged class. */
package G5

typealias b_2 = app.billing.LambdaDispatcher
