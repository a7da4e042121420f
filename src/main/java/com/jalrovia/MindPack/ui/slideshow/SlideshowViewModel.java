package com.jalrovia.MindPack.ui.slideshow;

import androidx.lifecycle.ViewModel;

/**
 * The about page's ViewModel; the page shows only its layout.
 */
public class SlideshowViewModel extends ViewModel {
}
