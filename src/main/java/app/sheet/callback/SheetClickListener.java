package app.sheet.callback;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetClickListener implements AccessibilityViewCommand {
    public final int state;
    public final BottomSheetBehavior sheet;

    public SheetClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.sheet = bottomSheetBehavior;
        this.state = state;
    }

    /**
     * Calls setState with the state given at construction and always reports the action as handled.
     */
    @Override
    public final boolean perform(View view) {
        this.sheet.setState(this.state);
        return true;
    }
}
