/*
 * Walks notes from NewMain's list into NoteEditor and back, then checks the static list
 * HomeFragment.noteclass, the JSON stored under Class, and the list rows. Each test opens the
 * editor through openNew or openRow, which also keep the main screen in main for later checks,
 * acts on the editor's views or menu, and closes it with back, up or a delete. Picture, share and
 * voice tests feed results through Robolectric shadows: a chosen image Uri, registered media info
 * and granted permissions.
 */
package com.jalrovia.MindPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Jobs 9 to 16: the notes, from the list into the editor and back. */
public class NotesTest extends AppTest {

    private NewMain main;

    /**
     * The floating button starts the editor for a new note; started() builds it from the intent
     * NewMain sent.
     */
    private NoteEditor openNew() {
        main = startApp();
        click(main.findViewById(R.id.floatingActionButton1));
        return started();
    }

    private NoteEditor openRow(int row) {
        main = startApp();
        ListView list = main.findViewById(R.id.ListView1);
        // Clicks the row with its position also as id and no view, opening the editor on that
        // stored note.
        list.performItemClick(null, row, row);
        return started();
    }

    private static void write(NoteEditor editor, String text) {
        ((EditText) editor.findViewById(R.id.Multi)).setText(text);
    }

    /**
     * The raw JSON of the notes, or null before any save.
     */
    private String stored() {
        return prefs().getString("Class", null);
    }

    @Test
    public void newNoteIsSavedOnBackAtTheTopWithToday() {
        // The new note must go to index 0 and push the older one to index 1, with its day, month,
        // year and time taken from the current clock in the default locale; the stored JSON must
        // equal the Gson form of the static list.
        saveNotes(note("Old note", "01"));
        NoteEditor editor = openNew();
        write(editor, "Fresh idea");
        editor.onBackPressed();
        idle();

        Nota saved = HomeFragment.noteclass.get(0);
        Date now = new Date();
        assertEquals("Fresh idea", saved.nota);
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(now), saved.Day);
        assertEquals(new SimpleDateFormat("MMM", Locale.getDefault()).format(now), saved.month);
        assertEquals(new SimpleDateFormat("yyyy", Locale.getDefault()).format(now), saved.year);
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), saved.Time);
        assertEquals(new Gson().toJson(HomeFragment.noteclass), stored());
        assertEquals("Old note", HomeFragment.noteclass.get(1).nota);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyNoteIsSavedToo() {
        NoteEditor editor = openNew();
        // The up arrow must save the same way as back, even with no text, and the note's day must
        // appear in the stored JSON.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertEquals(1, HomeFragment.noteclass.size());
        assertFalse(HomeFragment.noteclass.get(0).Day.isEmpty());
        assertTrue(stored().contains(HomeFragment.noteclass.get(0).Day));
    }

    @Test
    public void editedNoteKeepsItsDate() {
        saveNotes(note("First", "02"), note("Second", "01"));
        // Row 1 is Second; the editor shows its text and its 10:30 time, and after editing the
        // note keeps its index, day and time.
        NoteEditor editor = openRow(1);
        assertEquals("Second", ((EditText) editor.findViewById(R.id.Multi)).getText().toString());
        assertEquals("10:30", ((TextView) editor.findViewById(R.id.TimeView)).getText().toString());

        write(editor, "Second, edited");
        editor.onBackPressed();
        Nota saved = HomeFragment.noteclass.get(1);
        assertEquals("Second, edited", saved.nota);
        assertEquals("01", saved.Day);
        assertEquals("10:30", saved.Time);
        assertEquals("First", HomeFragment.noteclass.get(0).nota);
        assertTrue(stored().contains("Second, edited"));
    }

    @Test
    public void longPressDeletesAfterYes() {
        saveNotes(note("Keep", "02"), note("Drop", "01"));
        main = startApp();
        ListView list = main.findViewById(R.id.ListView1);
        // Calls the long-press listener directly on position 1; no keeps both rows, and
        // deleteSecondRow then checks yes.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        assertEquals("Are you sure you want to delete this note?", message());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getCount());

        deleteSecondRow(list);
    }

    /** Long-presses the second row ("Drop"), answers yes, and finds the note gone. */
    private void deleteSecondRow(ListView list) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        // The stored JSON no longer holds the deleted text, so the delete was saved as well as
        // shown.
        assertFalse(stored().contains("Drop"));
    }

    @Test
    public void editorBinDeletesTheNote() {
        saveNotes(note("Keep", "02"), note("Drop", "01"));
        NoteEditor editor = openRow(1);
        // The editor's bin asks first; yes removes the opened note, saves the list and finishes
        // the editor.
        click(editor.findViewById(R.id.Bin));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertEquals(1, HomeFragment.noteclass.size());
        assertFalse(stored().contains("Drop"));
    }

    @Test
    public void shareWritesTheNoteAndOffersIt() throws IOException {
        // as on a device, the public folders lie in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        NoteEditor editor = openNew();
        write(editor, "Shared words");
        // Share must write the body alone to a text file under Documents/mindbook, named with the
        // day, month and year, MindBook_note and four lowercase letters or digits, then start a
        // chooser titled Share Via around an ACTION_SEND whose data and stream extra are one
        // content Uri of the expected authority.
        shadowOf(editor).clickMenuItem(R.id.mShare);

        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "mindbook").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("\\d\\d-\\w+-\\d{4}-MindBook_note-[a-z0-9]{4}\\.txt"));
        assertEquals("Shared words", new String(Files.readAllBytes(files[0].toPath())));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("pl.droidsonroids.gif.provider", send.getData().getAuthority());
        assertEquals(send.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A 40x20 JPEG whose EXIF tag says to turn it by 90 degrees. */
    private Uri turnedPhoto() throws IOException {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG at quality 90, so ExifInterface can then write the orientation tag into the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Uri.fromFile(photo);
    }

    private NoteEditor withPicture() throws IOException {
        NoteEditor editor = openNew();
        // Pim must start a chooser wrapping a GET_CONTENT request for any image; receiveResult
        // answers that chooser with the photo's Uri as if the user picked it.
        click(editor.findViewById(R.id.Pim));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(turnedPhoto()));
        idle();
        return editor;
    }

    @Test
    public void pickedPictureIsTurnedShownAndSaved() throws IOException {
        NoteEditor editor = withPicture();
        SubsamplingScaleImageView picture = editor.findViewById(R.id.imageViewCustom);
        assertTrue(picture.hasImage());
        // Width and height are swapped from the 40 by 20 file, so the editor applied the EXIF turn
        // of 90 degrees.
        assertEquals(20, picture.getSWidth());
        assertEquals(40, picture.getSHeight());

        editor.onBackPressed();
        idle();
        assertTrue(HomeFragment.noteclass.get(0).GetImage());
        // The saved note keeps the editor's tempimage string as its picture, and its row on the
        // list shows a preview.
        assertEquals(editor.tempimage, HomeFragment.noteclass.get(0).image);
        ListView list = main.findViewById(R.id.ListView1);
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(((ImageView) row.findViewById(R.id.Preview)).getDrawable());
    }

    @Test
    public void pictureOpensInTheViewerWhichRemovesIt() throws IOException {
        NoteEditor editor = withPicture();
        // Tapping the picture finishes the editor and starts ImageViewer; its bin2 must clear the
        // picture, save the no-picture marker, finish the viewer and start a fresh editor without
        // the image.
        click(editor.findViewById(R.id.imageViewCustom));
        assertTrue(editor.isFinishing());
        ImageViewer viewer = started();
        assertNotNull(((ImageView) viewer.findViewById(R.id.imageViewF)).getDrawable());

        click(viewer.findViewById(R.id.bin2));
        assertTrue(viewer.isFinishing());
        assertFalse(HomeFragment.noteclass.get(0).GetImage());
        assertTrue(stored().contains("nessuna immagine"));
        NoteEditor reopened = started();
        assertFalse(((SubsamplingScaleImageView) reopened.findViewById(R.id.imageViewCustom)).hasImage());
    }

    private NoteEditor recorded() {
        // With RECORD_AUDIO granted, Rim records at once: Stop and the gif show while it runs,
        // play and deleteA after Stop.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NoteEditor editor = openNew();
        click(editor.findViewById(R.id.Rim));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Stop).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.gifImageView).getVisibility());
        click(editor.findViewById(R.id.Stop));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.deleteA).getVisibility());
        return editor;
    }

    @Test
    public void voiceNoteRecordsPlaysPausesAndIsKept() {
        NoteEditor editor = recorded();
        String path = editor.path;
        // The track lies in a DCIM folder under a name of five capital letters or digits with a
        // 3gp extension.
        assertTrue(path, path.matches(".*/DCIM/[A-Z0-9]{5}\\.3gp"));
        // Registers a 5000 ms track for that path so the shadow player can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));

        // Play starts the track and shows Stop; Stop pauses and shows play; a second play must
        // resume it.
        click(editor.findViewById(R.id.play));
        assertTrue(editor.mp.isPlaying());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Stop).getVisibility());
        click(editor.findViewById(R.id.Stop));
        assertFalse(editor.mp.isPlaying());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.play).getVisibility());
        click(editor.findViewById(R.id.play));
        assertTrue(editor.mp.isPlaying());

        // Back saves the track's path with the note, and the note's row shows the audio icon.
        editor.onBackPressed();
        assertEquals(path, HomeFragment.noteclass.get(0).voicepath);
        ListView list = main.findViewById(R.id.ListView1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageaudio).getVisibility());
    }

    @Test
    public void droppedTrackIsNotKept() {
        NoteEditor editor = recorded();
        String path = editor.path;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        click(editor.findViewById(R.id.play));
        click(editor.findViewById(R.id.Stop));
        // deleteA on a paused track must hide play and deleteA, clear pause and pick a new path,
        // and the saved note then has no audio.
        click(editor.findViewById(R.id.deleteA));
        // the paused track is let go, so the next play loads the next track
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(editor.mp).getState());
        assertFalse(editor.pause);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.play).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.deleteA).getVisibility());
        assertFalse(path.equals(editor.path));

        editor.onBackPressed();
        assertFalse(HomeFragment.noteclass.get(0).GetAudio());
    }

    @Test
    public void unreadableTrackLeavesPlayShown() {
        NoteEditor editor = recorded();
        // Loading the path now throws IOException, so play must stay shown and Stop hidden.
        ShadowMediaPlayer.addException(DataSource.toDataSource(editor.path), new IOException("unreadable"));
        click(editor.findViewById(R.id.play));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.play).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.Stop).getVisibility());
    }

    @Test
    public void failedRecordingCanBeTriedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NoteEditor editor = openNew();
        int[] tries = {0};
        // A recorder whose prepare always throws; the count sits in an array because the anonymous
        // class can only read an effectively final local. Both clicks must reach prepare, so one
        // failure leaves Rim usable, and Stop stays hidden.
        editor.mr = new MediaRecorder() {
            @Override
            public void prepare() throws IOException {
                tries[0]++;
                throw new IOException("storage unavailable");
            }
        };
        click(editor.findViewById(R.id.Rim));
        click(editor.findViewById(R.id.Rim));
        assertEquals(2, tries[0]);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.Stop).getVisibility());
    }

    @Test
    public void turnedEditorKeepsOneNewNoteAndStopsItsRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NoteEditor editor = openNew();
        click(editor.findViewById(R.id.Rim));
        // Recreating mid-recording, as on a screen turn, must keep one new note and leave the
        // first editor's recorder released and its player ended.
        controller(editor).recreate();
        assertEquals(1, HomeFragment.noteclass.size());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(editor.mr).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(editor.mp).getState());
    }

    @Test
    public void recordingAsksForThePermission() {
        // Without the grant, Rim requests the permission with code 111 and records nothing; a
        // denied answer shows the toast.
        NoteEditor editor = openNew();
        click(editor.findViewById(R.id.Rim));
        assertEquals(111, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.Stop).getVisibility());
        editor.onRequestPermissionsResult(111, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderListScreenListsAndDeletes() {
        saveNotes(note("Keep", "02"), note("Drop", "01"));
        // MainActivity is started directly, not through Lock, and must list and delete notes the
        // same way.
        MainActivity older = start(new Intent(app, MainActivity.class));
        ListView list = older.findViewById(R.id.ListView1);
        assertEquals(2, list.getAdapter().getCount());
        deleteSecondRow(list);
    }
}
