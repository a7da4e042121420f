/*
 * Drives the settings page, the pin lock, the about page and the quick-settings tile under
 * Robolectric, and checks what each changes on screen and in the stored preferences. Most tests
 * call settings(), which starts the app and opens the settings page through the navigation drawer.
 * It also keeps the activity in main, which drawer() searches, so main must be set before any
 * drawer call. The colour tests move the picker dialog's bars, which they find by their position
 * next to its OK button. The pin test passes through the code pad, a fresh launch that asks for
 * the stored pin, and the main screen in turn.
 */
package com.jalrovia.MindPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.service.quicksettings.Tile;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 17 to 24: the settings, the pin, the about page and the tile. */
public class SettingsTest extends AppTest {

    /**
     * The activity that drawer() searches for the drawer; the pin test sets it again once the main
     * screen opens after the pin is typed.
     */
    private NewMain main;

    /** Opens a page of the drawer. */
    private void drawer(int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Flag 0 runs the item's action as a tap would, and idle() follows so that the navigation
        // has run before any view on the new page is looked up.
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private NewMain settings() {
        main = startApp();
        // The settings views such as R.id.Theme, fontsel and switch1 are only looked up after this
        // drawer item is opened.
        drawer(R.id.nav_gallery);
        return main;
    }

    @Test
    public void themeChoiceSetsNightModeLabelAndPrefs() {
        // Both arrays are indexed by list position: 0 is Auto and follow-system, 1 is Dark and
        // night, 2 is Light and day.
        String[] labels = {"Theme: Auto", "Theme: Dark", "Theme: Light"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO};
        // In the order 2, 0, 1, each pass picks a mode other than the one the pass before set, so
        // no check can pass on a leftover value.
        for (int choice : new int[]{2, 0, 1}) {
            // Each pass starts the app anew and reopens settings, so the views come from the
            // current activity.
            settings();
            click(main.findViewById(R.id.Theme));
            ListView choices = dialog().getListView();
            assertEquals("Auto", choices.getItemAtPosition(0));
            choices.performItemClick(null, choice, choice);
            TextView label = main.findViewById(R.id.Theme);
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals(labels[choice], label.getText().toString());
            // -5 is outside 0 to 2, so the check fails if the choice was not stored.
            assertEquals(choice, prefs().getInt("theme", -5));
            assertEquals(modes[choice], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void fontChoiceRestylesLabelsListAndEditor() {
        // A stored note gives the home list a row whose font can be checked.
        saveNotes(note("Styled", "01"));
        settings();
        click(main.findViewById(R.id.fontsel));
        // The font choices show only after fontsel is tapped, and picking one hides them again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.font3).getVisibility());
        click(main.findViewById(R.id.font3));

        Typeface tangerine = ResourcesCompat.getFont(app, R.font.tangerineregular);
        assertEquals(View.GONE, main.findViewById(R.id.font3).getVisibility());
        assertEquals("Font: Tangerine", ((TextView) main.findViewById(R.id.fontsel)).getText().toString());
        assertSame(tangerine, ((TextView) main.findViewById(R.id.LabelTheme)).getTypeface());
        // font3 is stored as index 2.
        assertEquals(2, prefs().getInt("font", -1));

        drawer(R.id.nav_home);
        ListView list = main.findViewById(R.id.ListView1);
        // Passing null as the recycled view makes the adapter build a fresh row, so its typeface
        // is the one the adapter sets now.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.textView2);
        assertSame(tangerine, row.getTypeface());
        // Tapping the row opens the note editor, whose text field must use the same font.
        list.performItemClick(null, 0, 0);
        NoteEditor editor = started();
        assertSame(tangerine, ((EditText) editor.findViewById(R.id.Multi)).getTypeface());
    }

    /** Moves the colour picker on top to the colour and presses its OK. */
    private static void pick(int red, int green, int blue) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The three bars are taken as the first three children of the OK button's parent, in red,
        // green, blue order.
        ViewGroup bars = (ViewGroup) picker.findViewById(com.pes.androidmaterialcolorpickerdialog.R.id.okColorButton).getParent();
        ((SeekBar) bars.getChildAt(0)).setProgress(red);
        ((SeekBar) bars.getChildAt(1)).setProgress(green);
        ((SeekBar) bars.getChildAt(2)).setProgress(blue);
        click(picker.findViewById(com.pes.androidmaterialcolorpickerdialog.R.id.okColorButton));
        // Pressing OK must close the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void coloursAreStoredAndApplied() {
        settings();
        click(main.findViewById(R.id.PrimaryColor));
        pick(255, 128, 0);
        int orange = Color.rgb(255, 128, 0);
        // Each colour is stored as "#RRGGBB" hex: 255, 128, 0 gives FF, 80, 00.
        assertEquals("#FF8000", prefs().getString("PC", null));
        // The primary colour reaches the pin label, the switch thumb and the drawer item text.
        assertEquals(orange, ((TextView) main.findViewById(R.id.Pin)).getCurrentTextColor());
        assertEquals(orange, ((Switch) main.findViewById(R.id.switch1)).getThumbTintList().getDefaultColor());
        assertEquals(orange, ((NavigationView) main.findViewById(R.id.nav_view)).getItemTextColor().getDefaultColor());

        click(main.findViewById(R.id.MainColor));
        // 16 is 10 in hex, so this blue is stored as "#000010".
        pick(0, 0, 16);
        assertEquals("#000010", prefs().getString("MC", null));
        Toolbar bar = main.findViewById(R.id.toolbar);
        assertEquals(Color.rgb(0, 0, 16), ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void pinIsChosenStoredAskedAndRemoved() {
        settings();
        Switch lock = main.findViewById(R.id.switch1);
        // No pin is stored yet, so the lock switch starts off.
        assertFalse(lock.isChecked());
        click(lock);
        Customcode customcode = started();
        MyView pad = customcode.findViewById(R.id.psswview1);

        // After three digits and OK no dialog shows; a fourth digit lets OK raise the
        // confirmation.
        type(pad, "147");
        click(pad.numberOK);
        assertNull(ShadowDialog.getLatestDialog());
        type(pad, "9");
        click(pad.numberOK);
        assertEquals("Attention!", title());
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming stores the typed digits as a string under "psw" and closes the pad.
        assertEquals("1479", prefs().getString("psw", null));
        assertTrue(customcode.isFinishing());

        // With a pin stored, the launch activity stays open, and typing that pin leads on to the
        // main screen.
        Lock asks = launch();
        assertFalse(asks.isFinishing());
        type(asks.findViewById(R.id.psswview), "1479");
        main = started();
        drawer(R.id.nav_gallery);
        lock = main.findViewById(R.id.switch1);
        assertTrue(lock.isChecked());
        click(lock);
        // Turning the switch off removes the key entirely instead of leaving an empty value.
        assertFalse(prefs().contains("psw"));
    }

    @Test
    public void rateOpensTheStorePage() {
        settings();
        click(main.findViewById(R.id.RateText));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rate link opens the market scheme with the app's own package id.
        assertEquals("market://details?id=com.jalrovia.MindPack", market.getDataString());
    }

    @Test
    public void resetClearsPrefsAndNotes() {
        saveNotes(note("Gone", "01"));
        // These preferences are stored beforehand so the reset has something to clear.
        prefs().edit().putString("MC", "#123456").putInt("font", 1).apply();
        settings();
        click(main.findViewById(R.id.DataText));
        assertEquals("Attention!", title());
        press(DialogInterface.BUTTON_POSITIVE);
        // Reset must empty the preferences, the static note list and its adapter.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(HomeFragment.noteclass.isEmpty());
        assertEquals(0, HomeFragment.notearrayadapter.getCount());
    }

    @Test
    public void aboutPageInTheDrawerAndAsActivity() {
        main = startApp();
        drawer(R.id.nav_slideshow);
        assertEquals(R.id.nav_slideshow, Navigation.findNavController(main, R.id.nav_host_fragment_content_new_main).getCurrentDestination().getId());
        assertEquals("About", main.getSupportActionBar().getTitle().toString());
        assertTrue(withText(main.findViewById(R.id.nav_host_fragment_content_new_main), "MindPack") != null);

        // About is also started as its own activity, with an up arrow, an empty title and NewMain
        // as its parent.
        About about = start(new Intent(app, About.class));
        ActionBar bar = about.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("", bar.getTitle().toString());
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        assertEquals(NewMain.class.getName(), about.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void tileStartsTheAppAndClosesThePanel() {
        CustomTileService tile = Robolectric.setupService(CustomTileService.class);
        // A tap on the tile must start Lock and, as the first broadcast, ask the system to close
        // its dialogs.
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Lock.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // Adding the tile sets it to the active state.
        tile.onTileAdded();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
    }
}
