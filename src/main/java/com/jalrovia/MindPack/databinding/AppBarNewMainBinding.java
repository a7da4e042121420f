/*
 * Finds the toolbar under the view it is given, which ActivityNewMainBinding passes as the
 * included app bar.
 */
package com.jalrovia.MindPack.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jalrovia.MindPack.R;

/**
 * View binding of app_bar_new_main, included in activity_new_main.
 */
public final class AppBarNewMainBinding {
    public final Toolbar toolbar;

    AppBarNewMainBinding(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
    }
}
