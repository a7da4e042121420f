/*
 * Stand-in for the colour picker dialog of the com.pes material colour picker library, which no
 * package registry here serves. Written from its callers: a dialog whose red, green and blue bars
 * set the colour that getRed, getGreen and getBlue return, and an OK button (R.id.okColorButton).
 */
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPicker extends Dialog {

    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.red = addBar(layout, red);
        this.green = addBar(layout, green);
        this.blue = addBar(layout, blue);
        Button ok = new Button(activity);
        ok.setId(R.id.okColorButton);
        ok.setText("OK");
        ok.setOnClickListener(v -> dismiss());
        layout.addView(ok);
        setContentView(layout);
    }

    private static SeekBar addBar(LinearLayout layout, int value) {
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setMax(255);
        bar.setProgress(value);
        layout.addView(bar);
        return bar;
    }

    public int getRed() {
        return red.getProgress();
    }

    public int getGreen() {
        return green.getProgress();
    }

    public int getBlue() {
        return blue.getProgress();
    }
}
