/*
 * Static wrappers that send info and error lines to the Android log under a single tag.
 */
package garridor.logger;

import android.util.Log;

import java.util.Arrays;

public class Logger {
  private static final String LOG_TAG = "garridor_android_native";

  public static void log(String message) {
    Log.i(LOG_TAG, message);
  }

  public static void error(String message) {
    Log.e(LOG_TAG, message);
  }

  public static void handleError(Exception e) {
    // Message and stack frames go into one entry.
    Log.e(LOG_TAG, e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
  }
}
