package fotos.stranger.video.popup.ltd.lockscreen;

import android.content.Context;

/**
 * Holds the context that the screen monitor registers with and starts activities from.
 */
final class ContextHolder {
  private static Context context;
  
  static Context getContext() {
    return context;
  }
}
