/* Stand-in for CameraX's CallbackToFutureAdapter.Completer as the surface-list timeout callback names it. */
package results

typealias ResultSink = completion.Completer
