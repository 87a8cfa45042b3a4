/*
 * Main menu: its buttons open the about screen, the animals game or the colors game, or close the
 * app. onCreate sets up speech, records the start time and checks for a connected network,
 * starting a background task when online. onDestroy shuts down text to speech and, if online was
 * true, uploads a "start:" entry carrying that time.
 */
package com.bralelix.ralletor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

import app.ralletor.ColorsOrMenuTask;
import app.ralletor.LogUploadTask;
import app.ralletor.SpeechHelper;
import app.ralletor.SystemBarsHelper;

public class HlavneMenu extends Activity {
    public static final int DEFAULT_CODE = 0;
    public boolean online;
    public String updateMessage;
    public String timeText;

    @SuppressLint("DefaultLocale")
    public static String formatTime() {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours are not padded and minutes always have two digits, giving for example 9:05 or
        // 14:30 from the device's clock.
        return hours + ":"
                + String.format("%02d", calendar.get(Calendar.MINUTE));
    }

    public void onAbout(View view) {
        // The application context only supplies the package for the component; startActivity is
        // this activity's own, so the new screen opens in the current task.
        Intent intent = new Intent(
                getApplicationContext(),
                Oprograme.class
        );
        startActivity(intent);
    }

    public void onAnimals(View view) {
        Intent intent = new Intent(
                getApplicationContext(),
                MainActivity.class
        );
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // leaves the app.
        finishAffinity();
    }

    public void onColors(View view) {
        Intent intent = new Intent(
                getApplicationContext(),
                ColorsActivit.class
        );
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlavne_menu);
        // switch off app bars
        SystemBarsHelper systemBarsHelper = new SystemBarsHelper(this);
        systemBarsHelper.hideSystemBars();
        try {
            new SpeechHelper(this);
            timeText = formatTime();
            ConnectivityManager connectivityManager;
            // available stays false if the lookup throws or there is no active network, which
            // keeps the menu offline.
            boolean available = false;
            try {
                connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                available = connectivityManager.getActiveNetworkInfo() != null &&
                        connectivityManager.getActiveNetworkInfo().isConnected();
            } catch (Exception e) {
                e.printStackTrace();
            }
            online = available;
            if (online) {
                // The ColorsOrMenuTask with code 3 runs on a plain background thread, and only when
                // online at start.
                Thread thread = new Thread(new ColorsOrMenuTask(3, this));
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // tts is a static field of SpeechHelper, so shutting it down here affects every screen
        // that uses it.
        if (SpeechHelper.tts != null) {
            SpeechHelper.tts.shutdown();
        }
        super.onDestroy();
        if (online) {
            // Sends e.g. "start:9:05" with the time taken in onCreate, in the background.
            new LogUploadTask(this).execute("start:" + timeText);
        }
    }

    public void onKoniec(View view) {
        finishAffinity();
    }
}
