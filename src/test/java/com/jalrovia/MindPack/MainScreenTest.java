/*
 * Drives the app from its launcher through Lock into NewMain with prefs written beforehand, then
 * reads back views, dialogs, toasts, prefs and started intents; dialogs come from ShadowDialog and
 * intents from the shadow application's queue, where each read removes the intent it returns.
 */
package com.jalrovia.MindPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.navigation.NavigationView;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** Jobs 1 to 8: the lock, the main screen and its note list. */
public class MainScreenTest extends AppTest {

    @Test
    public void emptyOrBlankPinCountsAsNoLock() {
        // An empty pin and a single space must both count as no pin: Lock finishes at once and
        // hands over to NewMain, checked once per value with a fresh Lock.
        for (String pin : new String[]{"", " "}) {
            prefs().edit().putString("psw", pin).apply();
            Lock lock = launch();
            assertTrue(lock.isFinishing());
            assertEquals(NewMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void storedPinUnlocksOnlyWithThatPin() {
        prefs().edit().putString("psw", "2580").apply();
        Lock lock = launch();
        View pad = lock.findViewById(R.id.psswview);
        assertEquals(View.VISIBLE, pad.getVisibility());

        // A full wrong pin shows the toast and starts nothing, and the pad must then take four new
        // digits, so typing the right pin afterwards finishes Lock and starts NewMain.
        type(pad, "1234");
        assertEquals("Wrong Pin", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        type(pad, "2580");
        assertTrue(lock.isFinishing());
        assertTrue(started() instanceof NewMain);
    }

    @Test
    public void mainScreenTakesItsColoursFromPrefs() {
        // Colours are stored as hex strings: MC is expected on the toolbar background and PC on
        // the drawer's item text, where #00FF00 parses to Color.GREEN.
        prefs().edit().putString("MC", "#123456").putString("PC", "#00FF00").apply();
        NewMain main = startApp();

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(Color.parseColor("#123456"), ((ColorDrawable) toolbar.getBackground()).getColor());
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals(Color.GREEN, drawer.getItemTextColor().getDefaultColor());
        assertEquals(3, drawer.getMenu().size());
    }

    @Test
    public void listShowsDatePreviewPictureAndAudio() {
        // png() gives real Base64 picture data, while the marker string in the other note means no
        // picture, as NotaTest checks.
        Nota withPicture = new Nota("Sea trip", "Sea trip", png(), "03", "Apr", "2026", "09:00", "");
        Nota withVoice = new Nota("Song idea", "Song idea", "nessuna immagine", "04", "Apr", "2026", "09:05", "/sdcard/DCIM/AB12C.3gp");
        // Saved with the voice note first, so row 0 is the voice note and row 1 the picture note:
        // the list keeps the stored order.
        saveNotes(withVoice, withPicture);
        // Font 2 is expected to select tangerineregular and theme 1 to give light grey text,
        // rgb(204, 204, 204).
        prefs().edit().putInt("font", 2).putInt("theme", 1).apply();
        NewMain main = startApp();

        ListView list = main.findViewById(R.id.ListView1);
        View voiceRow = list.getAdapter().getView(0, null, list);
        View pictureRow = list.getAdapter().getView(1, null, list);
        assertEquals("04", text(voiceRow, R.id.textViewdateDay));
        assertEquals("Apr", text(voiceRow, R.id.textViewdateMonth));
        assertEquals("2026", text(voiceRow, R.id.textViewdateYear));
        assertEquals("Song idea", text(voiceRow, R.id.textView2));
        assertEquals(View.VISIBLE, voiceRow.findViewById(R.id.imageaudio).getVisibility());
        assertNull(((ImageView) voiceRow.findViewById(R.id.Preview)).getDrawable());
        assertEquals(View.INVISIBLE, pictureRow.findViewById(R.id.imageaudio).getVisibility());
        assertNotNull(((ImageView) pictureRow.findViewById(R.id.Preview)).getDrawable());

        TextView preview = voiceRow.findViewById(R.id.textView2);
        assertSame(ResourcesCompat.getFont(main, R.font.tangerineregular), preview.getTypeface());
        assertEquals(Color.rgb(204, 204, 204), preview.getCurrentTextColor());
    }

    @Test
    public void firstRunNoticeShowsUntilUnderstood() {
        // Removing newss undoes the marking done in freshApp, so the notice shows; its positive
        // button must store 1, the value freshApp uses for a notice already read.
        prefs().edit().remove("newss").apply();
        startApp();
        assertEquals("Good news!", title());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, prefs().getInt("newss", 0));
    }

    @Test
    public void reviewPromptFromTheSixthOpen() {
        // Starting from 4, one start raises the count to 5 without a prompt and the next start
        // shows it. Neutral sets the count back to 4, negative leaves -4 and positive -3, and a
        // later start must leave -3 unchanged.
        prefs().edit().putInt("opens", 4).apply();
        startApp();
        assertEquals(5, prefs().getInt("opens", 0));
        assertNull(ShadowDialog.getLatestDialog());

        startApp();
        assertEquals("Hi!", title());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(4, prefs().getInt("opens", 0));

        prefs().edit().putInt("opens", 5).apply();
        startApp();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(-4, prefs().getInt("opens", 0));

        prefs().edit().putInt("opens", 5).apply();
        startApp();
        // Drops intents still queued from starting the app, so the next read is the one the
        // positive button sends.
        shadowOf(app).clearNextStartedActivities();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(-3, prefs().getInt("opens", 0));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.jalrovia.MindPack", market.getDataString());

        startApp();
        assertEquals(-3, prefs().getInt("opens", 0));
    }

    @Test
    public void searchFiltersTheListWhileTyping() throws InterruptedException {
        saveNotes(note("Buy milk", "02"), note("Call Anna", "01"));
        NewMain main = startApp();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        ListView list = main.findViewById(R.id.ListView1);

        // Submit is off, so only the text changes; the filter result comes back later, so the loop
        // sleeps and idles for up to 200 rounds of 10 ms until one row is left, and lowercase call
        // must match.
        search.setQuery("call", false);
        for (int i = 0; i < 200 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Call Anna", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void backOnTheListAsksBeforeQuitting() {
        NewMain main = startApp();
        // Back on the list opens the quit dialog: no dismisses it and keeps NewMain running, yes
        // finishes NewMain.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("Do you want to quit?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertTrue(main.isFinishing());

        // The note list fragment is the first child fragment of the nav host.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_new_main).getChildFragmentManager().getFragments().get(0);
        home.destroy();
    }


    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * An 8 by 8 blue bitmap encoded as PNG and then Base64, the form the tests pass as a note's
     * picture.
     */
    static String png() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
