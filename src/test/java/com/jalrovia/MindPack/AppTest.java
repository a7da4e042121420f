package com.jalrovia.MindPack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.jalrovia.MindPack.ui.gallery.GalleryFragment;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a user does, through its launcher intent and the intents that its screens
 * start. The app keeps its notes and colours in static fields, which outlive one test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> activities = new ArrayList<>();

    @Before
    public void freshApp() {
        HomeFragment.noteclass = new ArrayList<>();
        HomeFragment.primarycolor = null;
        HomeFragment.maincolor = null;
        GalleryFragment.theme = 0;
        GalleryFragment.font = -1;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // the first-run notice has been read
        prefs().edit().putInt("newss", 1).apply();
    }

    /** The night mode reaches every activity still alive, so none outlives its test. */
    @After
    public void closeActivities() {
        for (ActivityController<?> activity : activities) {
            activity.pause().stop().destroy();
        }
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("com.example.diary", Context.MODE_PRIVATE);
    }

    /** Stores the notes as the app saves them. */
    protected void saveNotes(Nota... notes) {
        prefs().edit().putString("Class", new Gson().toJson(Arrays.asList(notes))).apply();
    }

    protected static Nota note(String text, String day) {
        return new Nota(text, text, "nessuna immagine", day, "Mar", "2026", "10:30", "");
    }

    /** Starts the activity that the launcher starts. */
    protected <T extends Activity> T launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app from its launcher and follows Lock to the main screen. */
    protected NewMain startApp() {
        launch();
        return started();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
            activities.add(activity);
            idle();
            return activity.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller that drives a started activity, for a turn of the screen. */
    protected ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : activities) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity);
    }

    /** Starts the activity that the app started last. */
    protected <T extends Activity> T started() {
        return start(shadowOf(app).getNextStartedActivity());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The title of the dialog on top. */
    protected static String title() {
        TextView title = dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    /** The message of the dialog on top. */
    protected static String message() {
        TextView message = dialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Presses a button of the dialog on top. */
    protected static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The first view below root that shows the text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the digits on a pin pad. */
    protected static void type(View pad, String digits) {
        for (char digit : digits.toCharArray()) {
            click(withText(pad, String.valueOf(digit)));
        }
    }
}
