/*
 * Stand-in for the pin pad view of the com.hanks passcodeview library, which no package registry
 * here serves. Written from its callers: digit keys, a row with a mark per digit typed, and a
 * check of the typed digits against the local passcode once as many as its length are typed.
 */
package com.hanks.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasscodeView extends LinearLayout {

    public interface PasscodeViewListener {
        void onFail();

        void onSuccess(String number);
    }

    /** The row that shows a mark per digit typed. */
    protected final TextView marks;
    /** The digits typed so far. */
    protected final StringBuilder typed = new StringBuilder();
    protected int passcodeLength = 4;
    private final LinearLayout keys;
    private String localPasscode = "";
    private PasscodeViewListener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        marks = new TextView(context);
        marks.setTextSize(32);
        addView(marks);
        keys = new LinearLayout(context);
        keys.setOrientation(VERTICAL);
        addView(keys);
        for (int digit = 1; digit <= 10; digit++) {
            String key = String.valueOf(digit % 10);
            addKey(key).setOnClickListener(v -> type(key));
        }
        addKey("Delete").setOnClickListener(v -> {
            if (typed.length() > 0) {
                typed.setLength(typed.length() - 1);
                showMarks();
            }
        });
    }

    /** Adds a key to the pad, three to a row. */
    protected Button addKey(String text) {
        LinearLayout row = (LinearLayout) keys.getChildAt(keys.getChildCount() - 1);
        if (row == null || row.getChildCount() == 3) {
            row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER);
            keys.addView(row);
        }
        Button key = new Button(getContext());
        key.setText(text);
        row.addView(key);
        return key;
    }

    private void showMarks() {
        marks.setText("\u25CF".repeat(typed.length()));
    }

    private void type(String digit) {
        if (typed.length() >= passcodeLength) {
            return;
        }
        typed.append(digit);
        showMarks();
        if (typed.length() == passcodeLength) {
            onComplete(typed.toString());
        }
    }

    /** Called once as many digits as the length are typed: checks them and starts again. */
    protected void onComplete(String number) {
        typed.setLength(0);
        showMarks();
        if (listener == null) {
            return;
        }
        if (number.equals(localPasscode)) {
            listener.onSuccess(number);
        } else {
            listener.onFail();
        }
    }

    public PasscodeView setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
        return this;
    }

    public PasscodeView setLocalPasscode(String localPasscode) {
        this.localPasscode = localPasscode;
        return this;
    }

    public PasscodeView setListener(PasscodeViewListener listener) {
        this.listener = listener;
        return this;
    }
}
