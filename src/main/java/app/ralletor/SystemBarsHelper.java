package app.ralletor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class SystemBarsHelper {
  public Activity activity;

  public SystemBarsHelper(Activity activityIn) {
    activity = activityIn;
  }

  public final void hideSystemBars() {
    Window window = activity.getWindow();
    View decorView = window.getDecorView();
    int sdkInt = Build.VERSION.SDK_INT;
    WindowInsetsControllerCompat controller = null;
    // Below API 30 the controller is built from the window of the first Activity in the context
    // chain; from API 30, ViewCompat supplies it from the decor view.
    if (sdkInt < 30) {
      // Walk the context chain to the hosting activity and wrap its window
      for (Context context = decorView.getContext(); context instanceof ContextWrapper;
          context = ((ContextWrapper) context).getBaseContext()) {
        if (context instanceof Activity) {
          Window contextWindow = ((Activity) context).getWindow();
          if (contextWindow != null) {
            if (Build.VERSION.SDK_INT >= 30) {
              WindowInsetsController insetsController = contextWindow.getInsetsController();
              if (insetsController != null) {
                controller = new WindowInsetsControllerCompat(insetsController);
              }
              break;
            }
            controller = new WindowInsetsControllerCompat(contextWindow);
          }
          // The search stops at the first Activity even when it has no window, leaving controller
          // null.
          break;
        }
      }
    } else {
      controller = ViewCompat.getWindowInsetsController(decorView);
    }
    // Without a controller the system bars are left unchanged.
    if (controller == null) {
      return;
    }
    controller.hide(WindowInsetsCompat.Type.systemBars());
    controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
