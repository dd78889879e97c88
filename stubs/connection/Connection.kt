/*
 * Stand-in for the connection callbacks that HandlerAdapter implements: told
 * when a builder connects and disconnects, and a holder of the completion a result completes.
 */
package connection

/** Builds what a connection hands over; nothing reads it. */
class FactoryBuilder

interface ConnectionCallbacks {
    fun onConnected(factoryBuilder: FactoryBuilder)
    fun onDisconnected()
}

/** Holds the completion a result callback completes. */
class ConfigHolder(@JvmField val completion: kotlinx.coroutines.CompletableJob)
