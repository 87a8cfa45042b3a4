/*
 * Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a ViewGroup that hands each child to
 * the Behavior in its LayoutParams to measure, lay out and take touches; a child without one, or
 * whose Behavior declines, is measured and laid out by default.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

public class CoordinatorLayout extends ViewGroup {
    private WindowInsetsCompat lastInsets;
    /** The child whose Behavior takes the current gesture. */
    private View touchChild;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public WindowInsetsCompat getLastWindowInsets() {
        return lastInsets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Stores the insets and requests a layout only, where androidx's CoordinatorLayout also
        // passes them to each child's Behavior through onApplyWindowInsets.
        lastInsets = new WindowInsetsCompat(insets);
        requestLayout();
        return insets;
    }

    /** The other children, which the child's Behavior may depend on. */
    public ArrayList<View> getDependencies(View child) {
        // Returns every other child, where androidx returns only the views the child's Behavior
        // accepts in layoutDependsOn.
        ArrayList<View> others = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != child) {
                others.add(getChildAt(i));
            }
        }
        return others;
    }

    /** Measures the child within the parent's specs, less its margins and widthUsed. */
    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        // Takes no heightUsed argument, which androidx's onMeasureChild and
        // Behavior.onMeasureChild both take, so 0 is always passed here.
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, 0);
    }

    public boolean isPointInChildBounds(View child, int x, int y) {
        Rect bounds = new Rect();
        child.getHitRect(bounds);
        return bounds.contains(x, y);
    }

    /** Default layout: the child at its gravity, top start without one, inside padding and margins. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect frame = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), frame, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.behavior == null || !lp.behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec);
            }
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays out children in index order, where androidx orders them so that each child comes
        // after the views it depends on.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                onLayoutChild(child, getLayoutDirection());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchChild = null;
        }
        return findTouchChild(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled;
        if (touchChild == null) {
            handled = findTouchChild(ev, false);
        } else {
            handled = ((LayoutParams) touchChild.getLayoutParams()).behavior.onTouchEvent(this, touchChild, ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchChild = null;
        }
        return handled;
    }

    /** Offers the event to each child's Behavior until one takes the gesture. */
    private boolean findTouchChild(MotionEvent ev, boolean intercept) {
        // Walks children in index order, where androidx offers the event to the topmost child
        // first.
        for (int i = 0; i < getChildCount() && touchChild == null; i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior != null && (intercept ? behavior.onInterceptTouchEvent(this, child, ev)
                    : behavior.onTouchEvent(this, child, ev))) {
                touchChild = child;
            }
        }
        return touchChild != null;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        public Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** What a child does in its CoordinatorLayout; each method returns false to leave it to the default. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** Measures the child itself and returns true. */
        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }
    }
}
