package co.selbelix

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.modules.i18nmanager.I18nUtil
import com.facebook.soloader.SoLoader
import garridor.soft_input.SoftInputModePackage
import garridor.video_processor.trimmer.FaTrimmerPackage

/**
 * Main application class for managing React Native lifecycle
 * and providing global application state
 */
class MainApplication : Application(), ReactApplication {

    companion object {
        @JvmStatic
        var instance: MainApplication? = null
            private set

        @JvmStatic
        fun getMainApplicationInstance(): MainApplication? = instance

        /**
         * Flipper initialization hook; does nothing
         */
        @JvmStatic
        private fun initializeFlipper(context: Context, reactInstanceManager: ReactInstanceManager) {
        }
    }

    /**
     * React Native host configuration
     */
    private val mReactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean = false

        override fun getPackages(): List<ReactPackage> {
            val packages = PackageList(this).packages.toMutableList()
            packages.add(FaTrimmerPackage())
            packages.add(SoftInputModePackage())
            return packages
        }

        override fun getJSMainModuleName(): String = "index"
    }

    override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost

    override fun onCreate() {
        setTheme(R.style.AppTheme)
        super.onCreate()

        // Native libraries must be loadable before the React instance manager is created below.
        SoLoader.init(this, false)

        // Reading this property creates the instance manager on first access.
        val reactInstanceManager = reactNativeHost.reactInstanceManager
        initializeFlipper(this, reactInstanceManager)

        // Keeps layouts left-to-right even under right-to-left locales.
        I18nUtil.getInstance().allowRTL(applicationContext, false)
        // Assigned last, so getMainApplicationInstance returns null until onCreate has finished.
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate or any content provider runs.
        MultiDex.install(this)
    }
}
