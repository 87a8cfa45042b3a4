package com.bralelix.ralletor;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ralletor.SystemBarsHelper;

public class Oprograme extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oprograme);
        // switch off app bars
        SystemBarsHelper systemBarsHelper = new SystemBarsHelper(this);
        systemBarsHelper.hideSystemBars();
        // Info
        String infoText = getResources().getString(R.string.infotext);
        // Build values are read at run time, so the last three rows describe the device the app is
        // running on.
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String android = Build.VERSION.RELEASE;
        String information[] = {
                infoText,
                "Autor: Peter Kováč",
                "Sign: Sample.Studio",
                "Verzia: 1.1",
                "Copyright Ⓒ 2022",
                "Model: " + model,
                "Výrobca: " + manufacturer,
                "Android verzia: " + android
        };
        // An ArrayAdapter given only a layout id needs row_item to be a TextView; each string
        // fills one row in array order.
        ArrayAdapter<String> itemsAdapter =
                new ArrayAdapter<>(this,
                        R.layout.row_item,
                        information);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(itemsAdapter);
    }
}
