/* Stand-in for kotlinx-serialization-json's DescriptorSchemaCache.Key: a key compared by identity. */
package schemacache

class CacheKey
