/*
 * Persists string key-value pairs for the JavaScript side in a private SharedPreferences file,
 * offering bulk read, single set and remove, full clear, prefix clear and a batched merge. Each
 * method settles its promise, rejecting with its own error code if an exception is thrown.
 */
package com.raltevo

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class NativeStorageModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
  private val preferences: SharedPreferences =
      reactContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

  override fun getName(): String = MODULE_NAME

  @ReactMethod
  fun getAll(promise: Promise) {
    try {
      val values = Arguments.createMap()
      // Only String entries are returned; values of other types stored in the file are skipped.
      preferences.all.forEach { (key, value) ->
        if (value is String) {
          values.putString(key, value)
        }
      }
      promise.resolve(values)
    } catch (error: Exception) {
      promise.reject("NATIVE_STORAGE_READ_ERROR", error)
    }
  }

  @ReactMethod
  fun setItem(key: String, value: String, promise: Promise) {
    try {
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // the promise resolves before the write reaches disk.
      preferences.edit().putString(key, value).apply()
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject("NATIVE_STORAGE_WRITE_ERROR", error)
    }
  }

  @ReactMethod
  fun removeItem(key: String, promise: Promise) {
    try {
      preferences.edit().remove(key).apply()
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject("NATIVE_STORAGE_REMOVE_ERROR", error)
    }
  }

  @ReactMethod
  fun clear(promise: Promise) {
    try {
      preferences.edit().clear().apply()
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject("NATIVE_STORAGE_CLEAR_ERROR", error)
    }
  }

  @ReactMethod
  fun clearByPrefix(prefix: String, promise: Promise) {
    try {
      val editor = preferences.edit()
      // Keys are matched against the current entries and removed in one editor commit; an empty
      // prefix matches every key, with the same effect as clear.
      preferences.all.keys
          .filter { it.startsWith(prefix) }
          .forEach { editor.remove(it) }
      editor.apply()
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject("NATIVE_STORAGE_CLEAR_PREFIX_ERROR", error)
    }
  }

  @ReactMethod
  fun mergeItems(items: ReadableMap, promise: Promise) {
    try {
      val editor = preferences.edit()
      val iterator = items.keySetIterator()
      while (iterator.hasNextKey()) {
        val key = iterator.nextKey()
        val value = items.getString(key)
        // A null value deletes the key, so one merge can both write and remove, e.g. {a: "1", b:
        // null} sets a and removes b.
        if (value == null) {
          editor.remove(key)
        } else {
          editor.putString(key, value)
        }
      }
      editor.apply()
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject("NATIVE_STORAGE_MERGE_ERROR", error)
    }
  }

  companion object {
    const val MODULE_NAME = "NativeStorage"
    private const val PREFERENCES_NAME = "webview_local_storage"
  }
}
