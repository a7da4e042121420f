/*
 * Inflates fragment_gallery and keeps only its root view, for a caller that needs no references to
 * views inside it.
 */
package com.jalrovia.MindPack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovia.MindPack.R;

/**
 * View binding of fragment_gallery, written as the build would generate it.
 */
public final class FragmentGalleryBinding {
    private final View rootView;

    private FragmentGalleryBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent and attach flag go straight to LayoutInflater; with attach true and a parent
        // given, the returned root is the parent, not the layout's top view.
        return new FragmentGalleryBinding(inflater.inflate(R.layout.fragment_gallery, parent, attachToParent));
    }
}
