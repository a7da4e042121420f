/*
 * Launches the app as the launcher would, with two notes stored and no pin, and follows it from
 * Lock to the main note list. It prints the screen, the first three drawer items and every note
 * row to standard output. Then it checks that both rows are listed and that the first one built
 * shows "Buy milk".
 */
package com.jalrovia.MindPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start: the launcher's activity, followed to the main screen, which is printed.
 */
public class StartAppTest extends AppTest {

    @Test
    public void startsAtTheNoteListWhenNoPinIsStored() {
        // The notes are saved before launch so that the list loads them when it opens.
        saveNotes(note("Buy milk", "02"), note("Call Anna", "01"));

        Lock lock = launch();
        // With no pin stored, Lock finishes at once and the next activity started is the main
        // screen.
        assertTrue(lock.isFinishing());
        NewMain main = started();

        ListView list = main.findViewById(R.id.ListView1);
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", title: " + main.getSupportActionBar().getTitle());
        System.out.println("Drawer: " + NewMain.navigationView.getMenu().getItem(0).getTitle() + ", "
                + NewMain.navigationView.getMenu().getItem(1).getTitle() + ", " + NewMain.navigationView.getMenu().getItem(2).getTitle());
        // Each row prints its day, month and year fields and its short text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Nota row = (Nota) list.getAdapter().getItem(i);
            System.out.println("Note: " + row.Day + " " + row.month + " " + row.year + "  " + row.shortnota);
        }
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 is built with no recycled view, and its textView2 holds the note's text.
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.textView2);
        assertEquals("Buy milk", first.getText().toString());
    }
}
