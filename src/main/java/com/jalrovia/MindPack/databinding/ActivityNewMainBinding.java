/*
 * Inflates activity_new_main, whose root must be a DrawerLayout, and looks up the app bar binding
 * and navigation view once, so callers use fields instead of repeated lookups.
 */
package com.jalrovia.MindPack.databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalrovia.MindPack.R;

/**
 * View binding of activity_new_main, written as the build would generate it.
 */
public final class ActivityNewMainBinding {
    private final DrawerLayout rootView;
    public final AppBarNewMainBinding appBarNewMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    private ActivityNewMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        appBarNewMain = new AppBarNewMainBinding(rootView.findViewById(R.id.app_bar_new_main));
        drawerLayout = rootView;
        navView = rootView.findViewById(R.id.nav_view);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityNewMainBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the root comes back detached for the caller to set as
        // content; a root that is not a DrawerLayout makes the cast fail.
        return new ActivityNewMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_new_main, null, false));
    }
}
