// Stand-in for React Native's bridge.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

interface NativeModule {
    fun getName(): String
}

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
    val nativeModules = HashMap<String, NativeModule>()
    fun getNativeModule(name: String) = nativeModules[name]
}

/**
 * The context is dropped, so getReactApplicationContext, which React Native's class provides, is
 * absent here.
 */
abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule

annotation class ReactMethod

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?)
}

interface ReadableMap {
    fun getDouble(name: String): Double
    fun getInt(name: String): Int
}

class JavaOnlyMap(vararg keysAndValues: Any) : ReadableMap {
    private val values = keysAndValues.toList().chunked(2).associate { it[0] to it[1] }
    override fun getDouble(name: String) = (values[name] as Number).toDouble()
    override fun getInt(name: String) = (values[name] as Number).toInt()
}
