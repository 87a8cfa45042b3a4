/*
 * Runs the animals game. onCreate shuffles eighteen animal names, looks up a drawable named after
 * each for the grid, and shows score and errors in the action bar title. pickNextAnimal picks and
 * speaks the next animal, avoiding repeats until all eighteen are used. announceResult greets,
 * refreshes the title and posts MainActivityTask with code 0 three seconds later. The activity
 * finishes on pause and releases its player in onDestroy.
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.ralletor.ImageGridAdapter;
import app.ralletor.ItemClickListener;
import app.ralletor.MainActivityTask;
import app.ralletor.SpeechHelper;
import app.ralletor.StartupTimer;
import app.ralletor.SystemBarsHelper;

public class MainActivity extends Activity {
    public static final int DEFAULT_SCORE = 0;
    public GridView grid;
    public String currentAnimal;
    /**
     * A boxed Boolean; onCreate sets it to false, so the !allUsed test in pickNextAnimal does not
     * unbox null once onCreate has run.
     */
    public Boolean allUsed;
    public MediaPlayer player;
    public int score = DEFAULT_SCORE;
    public int errors = DEFAULT_SCORE;
    public String[] animalNames;
    public ArrayList<String> usedAnimals;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
// switch off app bars
        SystemBarsHelper systemBarsHelper = new SystemBarsHelper(this);
        systemBarsHelper.hideSystemBars();
// create string array with animal names and shuffle and create id array
        animalNames = new String[]{
                "monkey", "rabbit", "elephant", "camel", "lion",
                "cat", "mouse", "dog", "cow", "donkey",
                "horse", "pig", "sheep", "snake", "tiger", "bee",
                "turtle", "bird"
        };
        List<String> animals = Arrays.asList(animalNames);
        // Arrays.asList is backed by animalNames, so shuffling the list reorders the array itself,
        // and toArray then writes the same order back.
        Collections.shuffle(animals);
        animals.toArray(animalNames);
        Random rand = new Random();
        // A second pass swaps each position with a random index over the whole array.
        for (int i = 0; i < animalNames.length; i++) {
            int randomIndexToSwap = rand.nextInt(animalNames.length);
            String temp = animalNames[randomIndexToSwap];
            animalNames[randomIndexToSwap] = animalNames[i];
            animalNames[i] = temp;
        }
        int[] imageIds = new int[animalNames.length];
        for (int i = 0; i < animalNames.length; i++) {
            // A name with no matching drawable yields id 0; the ids keep the shuffled order of
            // animalNames.
            imageIds[i] = getResources().getIdentifier(animalNames[i], "drawable",
                    getPackageName());
        }
        usedAnimals = new ArrayList<>();
        allUsed = false;
        player = MediaPlayer.create(this, R.raw.ok_sound);
        Objects.requireNonNull(getActionBar()).setTitle("SCORE:  " + score
                + "     " + "ERRORS: "
                + errors);
        grid = findViewById(R.id.grid);
        grid.setEnabled(false);
        // StartupTimer starts while the grid is still disabled.
        new StartupTimer(this).start();
// set grid adapter
        ImageGridAdapter adapter = new ImageGridAdapter(this, imageIds);
        // The click listener below gets code 1, while ColorsActivit passes 0 to the same listener
        // class.
        grid.setAdapter(adapter);
// click on grid
        grid.setOnItemClickListener(new ItemClickListener(this, 1));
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
        // Finishing on pause means leaving the screen ends the game, and onDestroy then frees the
        // player.
        finish();
        super.onPause();
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(R.color.colorGreen);
        }
        toast.show();
    }

    public final void pickNextAnimal() {
// choose a random animal, add it to usedAnimals
// and keep choosing until all animals have beeen used
        currentAnimal = animalNames[new Random().nextInt(animalNames.length)];
        // With 18 animals, a repeat before allUsed triggers a fresh draw. The eighteenth distinct
        // pick sets allUsed, after which repeats are spoken.
        if (!usedAnimals.contains(currentAnimal)) {
            usedAnimals.add(currentAnimal);
        } else if (!allUsed) {
            // The inner call sets currentAnimal and speaks it.
            pickNextAnimal();
            return;
        }
// read name of image
        SpeechHelper.speak(currentAnimal);
        if (usedAnimals.size() == animalNames.length) {
            allUsed = true;
        }
    }

    public static void announceResult(MainActivity activity) {
        try {
            SpeechHelper.tts.speak("Hello animals", TextToSpeech.QUEUE_FLUSH, null, null);
            Objects.requireNonNull(activity.getActionBar()).setTitle("SCORE:  " + activity.score
                    + "     " + "ERRORS: "
                    + activity.errors);
            // The Handler uses the calling thread's Looper. A null tts or a missing action bar
            // throws here and is caught, which skips the delayed task.
            new Handler().postDelayed(new MainActivityTask(activity, 0), 3000);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
