// Stand-in for SoLoader: a JVM loads no Android native library.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    /**
     * Does nothing, whereas SoLoader.init sets up native library loading for the app.
     */
    fun init(context: Context, nativeExopackage: Boolean) {}
}
