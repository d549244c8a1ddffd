/*
 * Callbacks reporting a trim's start, resulting file, cancellation or error message.
 */
package garridor.video_processor.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
  void getResult(Uri uri);

  void cancelAction();

  void onError(String message);

  void onTrimStarted();
}
