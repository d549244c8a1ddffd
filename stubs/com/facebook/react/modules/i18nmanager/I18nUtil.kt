// Stand-in for React Native's I18nUtil: keeps the flag in the app's preferences.
package com.facebook.react.modules.i18nmanager

import android.content.Context

object I18nUtil {
    fun getInstance() = this

    fun allowRTL(context: Context, allow: Boolean) =
        context.getSharedPreferences("i18n", Context.MODE_PRIVATE).edit().putBoolean("allowRTL", allow).apply()
}
