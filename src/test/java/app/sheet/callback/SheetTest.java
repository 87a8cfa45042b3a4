/*
 * Robolectric tests for two bottom-sheet helpers. SheetAnimatorListener is driven by a real
 * ValueAnimator against a BottomSheetBehavior whose shape drawable counts invalidateSelf calls.
 * The test checks that the animated value lands in the drawable's interpolation and that an update
 * repeating the same value causes no redraw. SheetClickListener.perform is run on a sheet laid out
 * inside a 300 by 600 parent and must move the behaviour to the expanded state.
 */
package app.sheet.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {
    @Test
    public void animatorSetsTheShapesInterpolationAndRedrawsOnlyOnChange() {
        int[] redraws = {0};
        BottomSheetBehavior<View> sheet = new BottomSheetBehavior<>();
        // Overriding invalidateSelf counts redraws without needing a view that actually draws the
        // shape.
        sheet.materialShapeDrawable = new MaterialShapeDrawable() {
            @Override
            public void invalidateSelf() {
                redraws[0]++;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        SheetAnimatorListener listener = new SheetAnimatorListener(sheet);
        animator.addUpdateListener(listener);
        animator.start();
        // One second of main-looper time is past the animator's default duration, so the animation
        // ends at its final value of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, sheet.materialShapeDrawable.drawableState.interpolation, 0f);
        assertTrue(redraws[0] > 0);

        // Clearing pathDirty first means the later assert shows that an update at an unchanged
        // interpolation of 1 left the path alone and did not redraw.
        sheet.materialShapeDrawable.pathDirty = false;
        int before = redraws[0];
        listener.onAnimationUpdate(animator);
        assertEquals(before, redraws[0]);
        assertFalse(sheet.materialShapeDrawable.pathDirty);
    }

    @Test
    public void accessibilityActionMovesTheSheetToItsState() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250);
        params.behavior = behavior;
        View sheet = new View(parent.getContext());
        parent.addView(sheet, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 600);

        assertTrue(new SheetClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(sheet));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state);
        // Expanded, a 250-high sheet in a 600-high parent has its top at 600 - 250 = 350.
        assertEquals(600 - 250, sheet.getTop());
    }
}
