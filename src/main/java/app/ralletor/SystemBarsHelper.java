package app.ralletor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import f0.a0_2;
import f0.e0_2;
import f0.u;

import java.util.WeakHashMap;

public final class SystemBarsHelper {
  public Activity activity;

  public SystemBarsHelper(Activity activityIn) {
    activity = activityIn;
  }

  public final void hideSystemBars() {
    Window window = activity.getWindow();
    View decorView = window.getDecorView();
    WeakHashMap<View, a0_2> viewAnimators = u.a;
    int sdkInt = Build.VERSION.SDK_INT;
    e0_2 controller = null;
    // Below API 30 the controller is built from the window of the first Activity in the context
    // chain; from API 30, u.n_2.b supplies it from the decor view.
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
                controller = new e0_2(insetsController);
              }
              break;
            }
            controller = new e0_2(contextWindow);
          }
          // The search stops at the first Activity even when it has no window, leaving controller
          // null.
          break;
        }
      }
    } else {
      controller = u.n_2.b(decorView);
    }
    // Without a controller the system bars are left unchanged.
    if (controller == null) {
      return;
    }
    controller.a.d();
    controller.a.a();
  }
}
