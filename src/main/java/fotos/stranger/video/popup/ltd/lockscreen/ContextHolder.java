package fotos.stranger.video.popup.ltd.lockscreen;

import android.content.Context;

/**
 * Holds the context that the screen monitor registers with and builds its intent from. Nothing
 * stores one, as nothing calls register().
 */
final class ContextHolder {
  private static Context context;
  
  static Context getContext() {
    return context;
  }
}
