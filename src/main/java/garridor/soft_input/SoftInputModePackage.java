/*
 * Lets JavaScript choose whether the main window pans or resizes when the soft keyboard opens.
 * React gets one module, registered as SoftInputMode. Its two bridge methods pass a window flag to
 * setMode, which applies it to the current MainActivity.
 */
package garridor.soft_input;

import android.view.WindowManager.LayoutParams;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.*;

import java.util.Collections;
import java.util.List;

import co.selbelix.MainActivity;

public class SoftInputModePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new SoftInputModeModule(reactContext));
  }

  public static class SoftInputModeModule extends ReactContextBaseJavaModule {
    SoftInputModeModule(ReactApplicationContext reactContext) {
      super(reactContext);
    }

    @ReactMethod
    public void setAdjustPan() {
      setMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @ReactMethod
    public void setAdjustResize() {
      setMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setMode(int mode) {
      MainActivity activity = MainActivity.Companion.getInstance();
      // When there is no instance, the call is dropped without error. The flag is posted to the UI
      // thread because bridge calls may arrive on another thread.
      if (activity != null) activity.runOnUiThread(() -> activity.getWindow().setSoftInputMode(mode));
    }

    @Override
    public String getName() {
      return "SoftInputMode";
    }
  }
}
