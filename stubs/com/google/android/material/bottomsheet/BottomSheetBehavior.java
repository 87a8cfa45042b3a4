/*
 * Stand-in for material's BottomSheetBehavior: keeps its sheet at the bottom of the CoordinatorLayout,
 * expanded, collapsed to its peek height or hidden, with its shape drawable.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public MaterialShapeDrawable materialShapeDrawable;
    public int state = STATE_COLLAPSED;
    /**
     * Peek height is fixed at 100 pixels and the sheet jumps without animation, where material's
     * peek height can be set.
     */
    private final int peekHeight = 100;
    private CoordinatorLayout parent;
    private V sheet;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        this.parent = parent;
        sheet = child;
        moveToState();
        return true;
    }

    /** Moves the sheet to the state. */
    public void setState(int state) {
        this.state = state;
        if (sheet != null) {
            moveToState();
        }
    }

    private void moveToState() {
        int top = parent.getHeight() - (state == STATE_EXPANDED ? sheet.getHeight()
                : state == STATE_HIDDEN ? 0 : peekHeight);
        sheet.offsetTopAndBottom(Math.max(top, 0) - sheet.getTop());
    }
}
