// Stand-in for React Native's bridge maps (its Android library can't be had here), backed by a
// real map.
package com.facebook.react.bridge

interface ReadableMapKeySetIterator {
  fun hasNextKey(): Boolean

  fun nextKey(): String
}

interface ReadableMap {
  fun keySetIterator(): ReadableMapKeySetIterator

  fun getString(name: String): String?

  fun toHashMap(): HashMap<String, Any?>
}

interface WritableMap : ReadableMap {
  fun putString(key: String, value: String?)
}

class JavaOnlyMap : WritableMap {
  private val entries = LinkedHashMap<String, Any?>()

  override fun keySetIterator(): ReadableMapKeySetIterator =
      object : ReadableMapKeySetIterator {
        private val keys = entries.keys.toList().iterator()

        override fun hasNextKey() = keys.hasNext()

        override fun nextKey() = keys.next()
      }

  override fun getString(name: String): String? = entries[name] as String?

  override fun toHashMap(): HashMap<String, Any?> = HashMap(entries)

  override fun putString(key: String, value: String?) {
    entries[key] = value
  }
}

object Arguments {
  /**
   * This stub returns a plain Java map; React Native's createMap returns a native-backed
   * WritableNativeMap.
   */
  @JvmStatic fun createMap(): WritableMap = JavaOnlyMap()
}
