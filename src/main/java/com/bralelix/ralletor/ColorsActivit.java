/*
 * Runs the colors game. onCreate shuffles fifteen color names, looks up a drawable named after
 * each for the grid, and shows score and errors in the action bar title. pickNextColor chooses and
 * speaks the next color, avoiding repeats until all fifteen have come up. announceResult speaks a
 * greeting, refreshes the title and runs ColorsOrMenuTask with code 2 three seconds later. The
 * activity finishes whenever it is paused, and onDestroy releases the sound player.
 */
package com.bralelix.ralletor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.ralletor.ColorsCountdownTimer;
import app.ralletor.ColorsOrMenuTask;
import app.ralletor.ImageGridAdapter;
import app.ralletor.ItemClickListener;
import app.ralletor.SpeechHelper;
import app.ralletor.SystemBarsHelper;

public class ColorsActivit extends Activity {
    public static final int DEFAULT_SCORE = 0;
    public String currentColor;
    public GridView grid;
    public int score = DEFAULT_SCORE;
    public int errors = DEFAULT_SCORE;
    public MediaPlayer player;
    public String[] colorNames;
    public ArrayList<String> usedColors;
    /**
     * Becomes true once every color has been picked; after that pickNextColor may repeat colors.
     */
    public boolean allUsed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors);
        // switch off app bars
        SystemBarsHelper systemBarsHelper = new SystemBarsHelper(this);
        systemBarsHelper.hideSystemBars();
        // create string array with color names and shuffle and create id array
        colorNames = new String[]{
                "red", "green", "blue", "black", "white", "yellow", "apricot", "beige", "brown", "cyan",
                "gray", "orange", "pink", "rose", "violet"
        };
        List<String> colors = Arrays.asList(colorNames);
        colors.toArray(colorNames);
        Random rand = new Random();
        // Each position swaps with a random index over the whole array, so the order differs on
        // each start; for example, i=0 may swap with 7.
        for (int i = 0; i < colorNames.length; i++) {
            int randomIndexToSwap = rand.nextInt(colorNames.length);
            String temp = colorNames[randomIndexToSwap];
            colorNames[randomIndexToSwap] = colorNames[i];
            colorNames[i] = temp;
        }
        // create id array with color id values
        int[] imageIds = new int[colorNames.length];
        for (int i = 0; i < colorNames.length; i++) {
            // getIdentifier returns 0 when no drawable has that name; imageIds[i] belongs to
            // colorNames[i], so the ids keep the shuffled order.
            imageIds[i] = getResources().getIdentifier(colorNames[i], "drawable", getPackageName());
        }
        // create list of used colors
        usedColors = new ArrayList<>();
        allUsed = false;
        // store points and errors in ActionBar
        player = MediaPlayer.create(this, R.raw.ok_sound);
        // requireNonNull makes onCreate throw if the theme gives no action bar.
        Objects.requireNonNull(getActionBar()).setTitle("SCORE:  " + score + "     " + "ERRORS: " + errors);
        // disable grid at start
        grid = findViewById(R.id.grid_farby);
        // The grid is disabled before ColorsCountdownTimer is started with this activity.
        grid.setEnabled(false);
        // set start countdown timer
        new ColorsCountdownTimer(this).start();
        // set grid adapter
        ImageGridAdapter adapter = new ImageGridAdapter(this, imageIds);
        // The adapter gets imageIds in colorNames' order; the click listener below gets code 0,
        // while MainActivity passes 1 to the same listener class.
        grid.setAdapter(adapter);
        // click on grid
        grid.setOnItemClickListener(new ItemClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Finishing on pause ends the round as soon as the screen leaves the foreground, so a game
        // is never resumed.
        finish();
        super.onPause();
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = toast.getView();
        // getView can return null, in which case the toast shows without the green background.
        if (view != null) {
            view.setBackgroundResource(R.color.colorGreen);
        }
        toast.show();
    }

    public final void pickNextColor() {
        // choose a random color, add it to usedColors
        // and keep choosing until all colorNames have beeen used
        currentColor = colorNames[new Random().nextInt(colorNames.length)];
        // With 15 colors, a pick already in usedColors is redrawn. The fifteenth distinct pick
        // sets allUsed, and from then on repeats are spoken as drawn.
        if (!usedColors.contains(currentColor)) {
            usedColors.add(currentColor);
        } else if (!allUsed) {
            // The inner call sets currentColor and speaks it.
            pickNextColor();
            return;
        }
        // read current color
        SpeechHelper.speak(currentColor);
        if (usedColors.size() == colorNames.length) {
            allUsed = true;
        }
    }

    public static void announceResult(ColorsActivit activity) {
        try {
            // read greeting
            SpeechHelper.tts.speak("Hello colors", TextToSpeech.QUEUE_FLUSH, null, null);
            Objects.requireNonNull(activity.getActionBar()).setTitle("SCORE:  " + activity.score
                    + "     " + "ERRORS: "
                    + activity.errors);
            // new Handler() binds to the calling thread's Looper, so this needs such a thread. Any
            // exception here, such as a null tts, is caught and skips the remaining steps.
            new Handler().postDelayed(new ColorsOrMenuTask(2, activity), 3000);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
