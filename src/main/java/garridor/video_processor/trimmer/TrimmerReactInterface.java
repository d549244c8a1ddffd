/*
 * React Native bridge module that hands trim, compress and FFmpeg-loading calls from JavaScript to
 * static Trimmer methods, passing the stored React context along with each.
 */
package garridor.video_processor.trimmer;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class TrimmerReactInterface extends ReactContextBaseJavaModule {
  private static final String MODULE_NAME = "FaVideoProcess";
  private final ReactApplicationContext reactContext;

  /**
   * Package-private, so the module is built from within this package; building it already requests
   * an FFmpeg load.
   */
  TrimmerReactInterface(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    loadFfmpeg();
  }

  @ReactMethod
  public void trim(String path, ReadableMap options, Promise promise) {
    Trimmer.trim(path, options, promise, reactContext);
  }

  @ReactMethod
  public void compress(String path, ReadableMap options, Promise promise) {
    Trimmer.compress(path, options, promise, reactContext);
  }

  @ReactMethod
  public void loadFfmpeg() {
    Trimmer.loadFfmpeg(reactContext);
  }

  @Override
  public String getName() {
    // JavaScript reaches the module under this name.
    return MODULE_NAME;
  }
}
