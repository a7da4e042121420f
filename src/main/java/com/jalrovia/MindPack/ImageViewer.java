/*
 * Shows the bitmap held in NoteEditor.imm and offers a bin button that takes the image off the
 * note at index NoteEditor.noteid in HomeFragment.noteclass. Removing it rebuilds that note as a
 * new Nota with the fixed image text shown, keeping or filling in its date. It then saves the
 * whole list as JSON, refreshes the home adapter and reopens NoteEditor on the same note. Both
 * static values must be set before this screen starts.
 */
package com.jalrovia.MindPack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jalrovia.MindPack.ui.home.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ImageViewer extends AppCompatActivity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		


		setContentView(R.layout.activity_image_viewer);

		ImageView imageView = findViewById(R.id.imageViewF);

		imageView.setImageBitmap(NoteEditor.imm);

		ImageView removeimage = findViewById(R.id.bin2);

		// The bin icon takes the primary color only when one is set; otherwise the drawable keeps
		// its own tint.
		if (HomeFragment.primarycolor != null) {
			removeimage.setImageTintList(ColorStateList.valueOf(Color.parseColor(HomeFragment.primarycolor)));
		}
		getSupportActionBar().hide();


		removeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				HomeFragment.noteclass.get(NoteEditor.noteid).removeimage();

				Intent intent = new Intent (getApplicationContext(), NoteEditor.class);
				intent.putExtra("noteID", NoteEditor.noteid);
				Nota mainnote;

				// Keep the note's date if it has one, otherwise stamp it with the current date and time
				if (HomeFragment.noteclass.get(NoteEditor.noteid).Day != null && !HomeFragment.noteclass.get(NoteEditor.noteid).Day.equals("") && !HomeFragment.noteclass.get(NoteEditor.noteid).Day.equals(" ")) {
					// A Day that is null, empty or a single space counts as missing, so a note
					// with Day " " goes to the else branch.
					mainnote = new Nota(HomeFragment.noteclass.get(NoteEditor.noteid).nota , HomeFragment.noteclass.get(NoteEditor.noteid).shortnota, "nessuna immagine", HomeFragment.noteclass.get(NoteEditor.noteid).Day, HomeFragment.noteclass.get(NoteEditor.noteid).month, HomeFragment.noteclass.get(NoteEditor.noteid).year, HomeFragment.noteclass.get(NoteEditor.noteid).Time, HomeFragment.noteclass.get(NoteEditor.noteid).voicepath);
				}



				else {
					// dd gives a two-digit day, MMM the locale's short month name, yyyy a
					// four-digit year and HH:mm a 24-hour time, so five past nine in the evening
					// becomes 21:05.
					Date currentTime = Calendar.getInstance().getTime();
					SimpleDateFormat Day = new SimpleDateFormat("dd", Locale.getDefault());
					SimpleDateFormat Month = new SimpleDateFormat("MMM", Locale.getDefault());
					SimpleDateFormat Year = new SimpleDateFormat("yyyy", Locale.getDefault());
					SimpleDateFormat Time = new SimpleDateFormat("HH:mm", Locale.getDefault());



					String DayText = Day.format(currentTime);
					String MonthText = Month.format(currentTime);
					String YearText = Year.format(currentTime);
					String TimeText = Time.format(currentTime);

					mainnote = new Nota(HomeFragment.noteclass.get(NoteEditor.noteid).nota , HomeFragment.noteclass.get(NoteEditor.noteid).shortnota, "nessuna immagine", DayText, MonthText, YearText, TimeText, HomeFragment.noteclass.get(NoteEditor.noteid).voicepath);
				}

				HomeFragment.noteclass.set(NoteEditor.noteid, mainnote);


				SharedPreferences sharedPreferencesC = getApplicationContext().getSharedPreferences(("com.example.diary"), Context.MODE_PRIVATE);


				// The whole list is written under "Class", the key the notes list is loaded from,
				// so the change outlasts a restart.
				String res = new Gson().toJson(HomeFragment.noteclass);

				sharedPreferencesC.edit().putString("Class", res).apply();

				HomeFragment.notearrayadapter.notifyDataSetChanged();

				startActivity(intent);
				finish();
			}
		});
	}
}
