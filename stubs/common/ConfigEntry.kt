/* Stand-in for Google measurement's stored app config row: its raw bytes. */
package common

class ConfigEntry(@JvmField val data: Any?)
