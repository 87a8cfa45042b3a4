/*
 * Intro screen that plays a looping sound and a frame animation while visible, and on the first
 * touch opens the main menu and closes itself. The player is created in onCreate, started together
 * with the animation in onStart, paused in onPause and released in onDestroy.
 */
package com.bralelix.ralletor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.ralletor.SystemBarsHelper;

public class Uvod extends Activity {
    public AnimationDrawable frameAnimation;
    public MediaPlayer music;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_uvod);
            final SystemBarsHelper systemBarsHelper = new SystemBarsHelper(this);
            systemBarsHelper.hideSystemBars();
            music = MediaPlayer.create(this, R.raw.monkey);
            // MediaPlayer.create returns null on failure; the resulting exception is caught here,
            // and music stays null.
            music.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        if (music != null) {
            music.release();
            music = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            frameAnimation.stop();
            // Paused, not stopped, so that onStart can play it again.
            music.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            ImageView imageView = findViewById(R.id.image);
            // getBackground must be an AnimationDrawable, so myanim has to be an animation list;
            // any other drawable makes the cast throw, which is caught and logged.
            imageView.setBackgroundResource(R.drawable.myanim);
            frameAnimation
                    = (AnimationDrawable) imageView.getBackground();
            frameAnimation.start();
            music.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            frameAnimation.stop();
            Intent intent = new Intent(
                    this,
                    HlavneMenu.class
            );
            startActivity(intent);
            // finishAffinity removes this intro and its task peers, so back from the menu does not
            // return here.
            finishAffinity();
        }
        return super.onTouchEvent(event);
    }
}
