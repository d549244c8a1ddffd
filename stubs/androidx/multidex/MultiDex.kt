// Stand-in for MultiDex: a JVM has no secondary dex files.
package androidx.multidex

import android.content.Context

object MultiDex {
    /**
     * Does nothing, whereas the library's install loads secondary dex files on runtimes without
     * native multidex.
     */
    fun install(context: Context) {}
}
