/*
 * Stand-in for the resource ids of the colour picker library (see ColorPicker): its dialog is
 * built in code, so the OK button's id is a generated view id.
 */
package com.pes.androidmaterialcolorpickerdialog;

import android.view.View;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int okColorButton = View.generateViewId();

        private id() {
        }
    }
}
