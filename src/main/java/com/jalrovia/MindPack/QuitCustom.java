package com.jalrovia.MindPack;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Asks whether to quit when back is pressed on the note list: yes finishes the activity it was
 * given, no closes the dialog.
 */
public class QuitCustom extends Dialog implements View.OnClickListener {
    private final Activity activity;

    public QuitCustom(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.quitdial);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes) {
            activity.finish();
        }
        dismiss();
    }
}
