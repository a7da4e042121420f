package com.jalrovia.MindPack.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * The note list's ViewModel; the notes themselves live in HomeFragment's static list.
 */
public class HomeViewModel extends ViewModel {
}
