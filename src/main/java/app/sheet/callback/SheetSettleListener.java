/*
 * Implements s.a_2 by storing a BottomSheetBehavior and a settle flag; the class declares nothing
 * beyond its constructor.
 */
package app.sheet.callback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n1.s;

public final class SheetSettleListener implements s.a_2 {
    public final BottomSheetBehavior sheet;
    public final boolean settle;

    public SheetSettleListener(BottomSheetBehavior bottomSheetBehavior, boolean settle) {
        this.sheet = bottomSheetBehavior;
        this.settle = settle;
    }
}
