/*
 * Keeps strings and booleans in one private preferences file of the application, reached through a
 * lazily created single instance; writes use commit, which saves synchronously before returning.
 */
package garridor.shared_pref;

import android.content.Context;
import android.content.SharedPreferences;

import co.selbelix.MainApplication;

public class SharedPrefHandler {
  private static final String SHARED_PREF_NAME = "selbelix_android_native_private";

  private SharedPreferences keyValueStorageInstance;
  private static SharedPrefHandler instance;

  public static SharedPrefHandler getInstance() {
    if (instance == null) {
      instance = new SharedPrefHandler();
    }
    return instance;
  }

  /**
   * Requires the application instance to be available before the first getInstance call.
   */
  private SharedPrefHandler() {
    keyValueStorageInstance = MainApplication.getMainApplicationInstance().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
  }

  public void writeString(String key, String value) {
    SharedPreferences.Editor sharedPreferencesEditor = keyValueStorageInstance.edit();
    sharedPreferencesEditor.putString(key, value);
    sharedPreferencesEditor.commit();
  }

  public String readString(String key) {
    // An absent key reads as an empty string, indistinguishable from a stored empty string.
    return keyValueStorageInstance.getString(key, "");
  }

  public void writeBoolean(String key, boolean value) {
    SharedPreferences.Editor sharedPreferencesEditor = keyValueStorageInstance.edit();
    sharedPreferencesEditor.putBoolean(key, value);
    sharedPreferencesEditor.commit();
  }

  public boolean readBoolean(String key) {
    // An absent key reads as false.
    return keyValueStorageInstance.getBoolean(key, false);
  }
}
