/* Stand-in for the measurement database's stored config row: its raw bytes. */
package common

class ConfigEntry(@JvmField val data: ByteArray?)
