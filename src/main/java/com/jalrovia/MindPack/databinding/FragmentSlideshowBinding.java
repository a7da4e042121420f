/*
 * Inflates fragment_slideshow and keeps only its root view, for a caller that needs no references
 * to views inside it.
 */
package com.jalrovia.MindPack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovia.MindPack.R;

/**
 * View binding of fragment_slideshow, written as the build would generate it.
 */
public final class FragmentSlideshowBinding {
    private final View rootView;

    private FragmentSlideshowBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentSlideshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent and attach flag go straight to LayoutInflater; when attach is true and a parent
        // is given, the root kept here is the parent, not the layout's top view.
        return new FragmentSlideshowBinding(inflater.inflate(R.layout.fragment_slideshow, parent, attachToParent));
    }
}
