/*
 * Robolectric tests for the main menu and the about screen. The menu must create the speech engine
 * with itself as context, open the animals, colours and about screens from its first three
 * buttons, and finish from the fourth button or the back key. The about list must hold eight rows:
 * the info text first, and the device's model, manufacturer and Android version last.
 */
package com.bralelix.ralletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ralletor.SpeechHelper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** The menu's buttons, in layout order: animals, colours, about, end. */
    static ViewGroup buttons(Activity menu) {
        // This assumes the content root's first child holds the buttons directly and in order;
        // GamesTest relies on the same assumption.
        return (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void buttonsOpenScreensOrCloseAndMenuStartsSpeech() {
        HlavneMenu menu = Robolectric.buildActivity(HlavneMenu.class).setup().get();
        assertSame(menu, shadowOf(SpeechHelper.tts).getContext());
        Class<?>[] screens = {MainActivity.class, ColorsActivit.class, Oprograme.class};
        for (int i = 0; i < screens.length; i++) {
            buttons(menu).getChildAt(i).performClick();
            // getNextStartedActivity consumes each intent, so every click is checked against its
            // own screen.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        buttons(menu).getChildAt(3).performClick();
        assertTrue(menu.isFinishing());

        // A fresh menu is built because the first one is already finishing.
        HlavneMenu back = Robolectric.buildActivity(HlavneMenu.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void aboutListsInfoAndThisDevice() {
        Oprograme about = Robolectric.buildActivity(Oprograme.class).setup().get();
        ListView list = about.findViewById(R.id.list_view);
        ListAdapter rows = list.getAdapter();
        assertEquals(8, rows.getCount());
        assertEquals(about.getString(R.string.infotext), ((TextView) rows.getView(0, null, list)).getText().toString());
        assertEquals("Model: " + Build.MODEL, rows.getItem(5));
        assertEquals("Výrobca: " + Build.MANUFACTURER, rows.getItem(6));
        assertEquals("Android verzia: " + Build.VERSION.RELEASE, rows.getItem(7));
    }
}
