/*
 * Builds notes with fixed text, date and time and checks GetImage and GetAudio while varying only
 * the image string and voice path.
 */
package com.jalrovia.MindPack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules by which a note's row shows a picture preview and the audio icon. */
public class NotaTest {

    private static Nota nota(String image, String voicepath) {
        return new Nota("text", "text", image, "01", "Mar", "2026", "10:30", voicepath);
    }

    @Test
    public void onlyRealPictureDataCountsAsAPicture() {
        // The marker string and a blank string both mean no picture, any other data counts, and
        // removeimage turns a picture note back.
        assertFalse(nota("nessuna immagine", "").GetImage());
        assertFalse(nota(" ", "").GetImage());
        Nota withPicture = nota("iVBORw0KGgo=", "");
        assertTrue(withPicture.GetImage());
        withPicture.removeimage();
        assertFalse(withPicture.GetImage());
    }

    @Test
    public void blankOrMissingVoicePathIsNoAudio() {
        assertFalse(nota("nessuna immagine", "").GetAudio());
        assertFalse(nota("nessuna immagine", " ").GetAudio());
        // A null path must read as no audio, like a blank one.
        assertFalse(nota("nessuna immagine", null).GetAudio());
        assertTrue(nota("nessuna immagine", "/sdcard/DCIM/AB12C.3gp").GetAudio());
    }
}
