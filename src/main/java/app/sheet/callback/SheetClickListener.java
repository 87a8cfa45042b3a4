package app.sheet.callback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g0.f_2;

public final class SheetClickListener implements f_2 {
    public final int state;
    public final BottomSheetBehavior sheet;

    public SheetClickListener(BottomSheetBehavior bottomSheetBehavior, int i2) {
        this.sheet = bottomSheetBehavior;
        this.state = i2;
    }

    /**
     * Calls C with the state given at construction and always reports the action as handled.
     */
    @Override
    public final boolean a(View view) {
        this.sheet.C(this.state);
        return true;
    }
}
