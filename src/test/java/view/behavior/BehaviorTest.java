/*
 * Robolectric tests for the coordinator-layout behaviours in view.behavior, using one
 * CoordinatorLayout that add fills with children and layout measures and lays out at 300 by 600.
 * The header tests drive FlingHeaderBehavior through direct scrollTo calls and through touch
 * events sent to the parent. frames advances the main looper's clock so that flings and animators
 * run. The dependency test checks that a view under an AppBarLayout is sized to the parent and
 * placed below the header less its overlap, shifted by the window inset. The last test animates
 * elevation through AppBarElevationListener.
 */
package view.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    private final CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());

    private <T extends View> T add(T child, int height, CoordinatorLayout.Behavior<?> behavior) {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.behavior = behavior;
        parent.addView(child, params);
        return child;
    }

    private void layout() {
        // Requesting layout first keeps a second pass at the same size from being skipped, so the
        // behaviours' layout code runs again.
        parent.requestLayout();
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 600);
    }

    private static void frames(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void headerKeepsItsOffsetAcrossLayoutsAndTakesOneAskedBeforeTheFirst() {
        // An empty anonymous subclass, so only the behaviour's inherited code is exercised.
        FlingHeaderBehavior<View> behavior = new FlingHeaderBehavior<View>() {};
        View header = add(new View(parent.getContext()), 200, behavior);
        // An offset asked for before the first layout is applied when that layout runs: -40 puts
        // the header's top at -40.
        behavior.scrollTo(parent, header, -40);
        layout();
        assertEquals(-40, header.getTop());
        // After a layout has happened, a new offset must also survive the next layout.
        behavior.scrollTo(parent, header, -70);
        layout();
        assertEquals(-70, header.getTop());
        assertEquals(-70, behavior.getTopAndBottomOffset());
    }

    @Test
    public void draggableHeaderFollowsTheFingerWithinItsRangeAndFlings() {
        // canDragView returns true so that touches on the header start a drag.
        FlingHeaderBehavior<View> behavior = new FlingHeaderBehavior<View>() {
            @Override
            public boolean canDragView(View view) {
                return true;
            }
        };
        View header = add(new View(parent.getContext()), 200, behavior);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The parent is put in a real activity window before any touches are sent.
        host.setContentView(parent);
        frames(0);
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, 150);
        // Moving the finger from 150 to 120 moves the header by the same amount, to -30.
        touch(t, t + 10, MotionEvent.ACTION_MOVE, 120);
        assertEquals(-30, header.getTop());
        // Moving to -100 would give -250, but the offset is clamped at -200, the negative of the
        // 200-pixel header height.
        touch(t, t + 20, MotionEvent.ACTION_MOVE, -100);
        assertEquals(-200, header.getTop());
        // Moving to 500 is clamped at the other end, 0.
        touch(t, t + 30, MotionEvent.ACTION_MOVE, 500);
        assertEquals(0, header.getTop());
        touch(t, t + 40, MotionEvent.ACTION_CANCEL, 500);

        // A second gesture with a new down time starts from the header at 0.
        t += 1000;
        touch(t, t, MotionEvent.ACTION_DOWN, 100);
        touch(t, t + 10, MotionEvent.ACTION_MOVE, 80);
        touch(t, t + 20, MotionEvent.ACTION_MOVE, 60);
        touch(t, t + 30, MotionEvent.ACTION_UP, 40);
        // The up event's y is not applied as a drag: the header stays at -40 from the last move to
        // 60, and the upward motion then flings it to the -200 limit within two seconds.
        assertEquals(-40, header.getTop());
        frames(2000);
        assertEquals(-200, header.getTop());
    }

    private void touch(long down, long time, int action, int y) {
        // x stays at 50, so every event lands inside the full-width header.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, time, action, 50, y, 0));
    }

    @Test
    public void viewBelowHeaderIsSizedToTheParentAndLaidOutUnderIt() {
        // findFirstDependency is overridden to return the first AppBarLayout among the children,
        // or null when there is none.
        DependentHeaderBehavior below = new DependentHeaderBehavior() {
            @Override
            public AppBarLayout findFirstDependency(ArrayList<View> views) {
                for (View view : views) {
                    if (view instanceof AppBarLayout) {
                        return (AppBarLayout) view;
                    }
                }
                return null;
            }
        };
        View content = add(new View(parent.getContext()), ViewGroup.LayoutParams.MATCH_PARENT, below);
        layout();
        // With no AppBarLayout present, the content sits at the top.
        assertEquals(0, content.getTop());

        // Index 0 puts the 200-high app bar ahead of the content.
        parent.addView(new AppBarLayout(parent.getContext()), 0, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        below.overlapTop = 40;
        parent.setFitsSystemWindows(true);
        // A left inset of 10 and a right inset of 30 are dispatched with fitsSystemWindows on.
        parent.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 0, 30, 0)).build());
        layout();
        // The content is measured to the full 600 even though it starts lower down.
        assertEquals(600, content.getMeasuredHeight());
        // Its top is the header's bottom of 200 less the overlap of 40, which gives 160.
        assertEquals(200 - 40, content.getTop());
        // Its left edge moves by the 10-pixel left inset.
        assertEquals(10, content.getLeft());
    }

    @Test
    public void elevationAnimatorUpdatesTheDrawableAndTheAppBars() {
        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        AppBarLayout appBar = new AppBarLayout(parent.getContext());
        // A MaterialShapeDrawable foreground lets the listener's second branch run.
        appBar.statusBarForeground = new MaterialShapeDrawable();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 8f);
        animator.addUpdateListener(new AppBarElevationListener(appBar, shape));
        animator.start();
        // One second is past the animator's default duration, so both drawables end at 8.
        frames(1000);
        assertEquals(8f, shape.elevation, 0f);
        assertEquals(8f, ((MaterialShapeDrawable) appBar.statusBarForeground).elevation, 0f);

        // A ColorDrawable foreground is skipped by the listener, while the shape drawable still
        // reaches 8.
        appBar.statusBarForeground = new ColorDrawable();
        animator.start();
        frames(1000);
        assertEquals(8f, shape.elevation, 0f);
    }
}
