/*
 * Registers a single native module, TrimmerReactInterface, created with the React context whenever
 * React builds its native modules.
 */
package garridor.video_processor.trimmer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.*;

import java.util.Collections;
import java.util.List;

public class FaTrimmerPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new TrimmerReactInterface(reactContext));
  }
}
