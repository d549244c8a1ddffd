/*
 * Turns trim and compress requests into ffmpeg commands and settles a React promise with the
 * result. Each request builds an argument list for run, which adds a fresh output file in the
 * cache folder. A local listener then maps ffmpeg's callbacks to resolving with that file's URI or
 * rejecting with ffmpeg's message. loadFfmpeg only logs when the binary cannot load.
 */
package garridor.video_processor.trimmer;

import android.net.Uri;

import com.facebook.react.bridge.*;
import com.github.hiteshsondhi88.libffmpeg.*;

import java.io.File;
import java.util.Arrays;

import garridor.logger.Logger;
import garridor.video_processor.interfaces.OnTrimVideoListener;

public class Trimmer {
  public static void loadFfmpeg(ReactApplicationContext reactContext) {
    FFmpeg.getInstance(reactContext).loadBinary(new LoadBinaryResponseHandler() {
      @Override
      public void onFailure() {
        Logger.error("FFmpeg can't run here");
      }
    });
  }

  public static void trim(String path, ReadableMap options, Promise promise, ReactApplicationContext reactContext) {
    // Seeking after the input makes the cut exact.
    run(promise, reactContext, "-i", path, "-ss", "" + options.getDouble("startTime"), "-to", "" + options.getDouble("endTime"));
  }

  public static void compress(String path, ReadableMap options, Promise promise, ReactApplicationContext reactContext) {
    // Sets the output frame size, so width 32 and height 24 give -s 32x24.
    run(promise, reactContext, "-i", path, "-s", options.getInt("width") + "x" + options.getInt("height"));
  }

  // ffmpeg writes to a new .mp4 in the cache folder.
  private static void run(Promise promise, ReactApplicationContext reactContext, String... arguments) {
    File output = new File(reactContext.getCacheDir(), System.nanoTime() + ".mp4");
    // The output path must come last so that ffmpeg takes it as the output. Trim's command
    // therefore ends with -to 2.0 followed by that path.
    String[] cmd = Arrays.copyOf(arguments, arguments.length + 1);
    cmd[arguments.length] = output.getPath();
    class Listener extends ExecuteBinaryResponseHandler implements OnTrimVideoListener {
      public void onStart() { onTrimStarted(); }
      public void onSuccess(String message) { getResult(Uri.fromFile(output)); }
      public void onFailure(String message) { onError(message); }
      public void getResult(Uri uri) { promise.resolve(uri.toString()); }
      public void cancelAction() { promise.reject("cancelled", "Cancelled"); }
      public void onError(String message) { promise.reject("error", message); }
      public void onTrimStarted() { Logger.log("ffmpeg started: " + output); }
    }
    FFmpeg.getInstance(reactContext).execute(cmd, new Listener());
  }
}
