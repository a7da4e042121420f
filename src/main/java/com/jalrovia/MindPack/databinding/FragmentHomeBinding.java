/*
 * Inflates fragment_home and holds just its root view, since no child view is bound here.
 */
package com.jalrovia.MindPack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovia.MindPack.R;

/**
 * View binding of fragment_home, written as the build would generate it.
 */
public final class FragmentHomeBinding {
    private final View rootView;

    private FragmentHomeBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The arguments pass unchanged to LayoutInflater, so with attach true and a non-null parent
     * the root kept is that parent rather than the layout's top view.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}
