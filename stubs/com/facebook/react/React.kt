// Stand-in for React Native's host, instance manager, activity and packages.
package com.facebook.react

import android.app.*
import android.os.Bundle
import com.facebook.react.bridge.*

abstract class ReactNativeHost(application: Application) {
    val reactInstanceManager by lazy { ReactInstanceManager(application, getPackages()) }
    abstract fun getUseDeveloperSupport(): Boolean
    protected abstract fun getPackages(): List<ReactPackage>
    protected abstract fun getJSMainModuleName(): String
}

class ReactInstanceManager(val application: Application, val packages: List<ReactPackage>) {
    var currentReactContext: ReactApplicationContext? = null

    /**
     * Builds the context at once on the calling thread and loads no JavaScript, unlike React
     * Native, which does this in the background.
     */
    fun createReactContextInBackground() {
        currentReactContext = ReactApplicationContext(application).apply {
            packages.flatMap { it.createNativeModules(this) }.associateByTo(nativeModules) { it.getName() }
        }
    }
}

// Starting the main component builds the React context.
abstract class ReactActivity : Activity() {
    protected abstract fun getMainComponentName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ReactApplication).reactNativeHost.reactInstanceManager.createReactContextInBackground()
    }
}

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

// Nothing is autolinked here.
class PackageList(host: ReactNativeHost) {
    val packages = emptyList<ReactPackage>()
}
