package com.jalrovia.MindPack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.hanks.passcodeview.PasscodeView;

/**
 * Pin pad for choosing a new pin: it keeps the digits typed until OK is pressed instead of
 * checking them against a stored pin.
 */
public class MyView extends PasscodeView {
    /**
     * The row that shows a mark per digit typed.
     */
    public final View layout_psd;
    public final Button numberOK;
    private String localPasscode;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout_psd = marks;
        numberOK = addKey("OK");
    }

    @Override
    public MyView setPasscodeLength(int passcodeLength) {
        super.setPasscodeLength(passcodeLength);
        return this;
    }

    /**
     * The digits stay typed until OK, and no further digit is taken.
     */
    @Override
    protected void onComplete(String number) {
    }

    /**
     * True once as many digits as the length are typed, and then keeps them as the local passcode.
     */
    public boolean next() {
        if (typed.length() != passcodeLength) {
            return false;
        }
        localPasscode = typed.toString();
        return true;
    }

    public String getLocalPasscode() {
        return localPasscode;
    }
}
