/*
 * Lists the saved notes and lets the user open, add or delete them. onCreate loads the JSON list
 * stored under "Class" in shared preferences into the static noteclass and binds it to a
 * NotaArrayAdapter. A tap opens NoteEditor with the row position as "noteID", while the button
 * opens it with no ID. A long press asks for confirmation before removing the note and saving the
 * list again.
 */
package com.jalrovia.MindPack;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	
	
	/**
	 * Static, so it outlives this activity instance; onCreate replaces it only when saved data
	 * exists, otherwise the earlier contents stay.
	 */
	static ArrayList<Nota> noteclass = new ArrayList<>();

	static ArrayList<String> dates = new ArrayList<>();
	
	
	
	
	// Adapters------------------------
	static NotaArrayAdapter notearrayadapter;

	static ArrayAdapter arrayAdapterdate;
	
	
	Gson gson;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		


		setContentView(R.layout.activity_main);

		final ListView listView = findViewById(R.id.ListView1);

		FloatingActionButton floatingActionButton = findViewById(R.id.floatingActionButton1);



		String notesJson = getApplicationContext().getSharedPreferences(("com.example.diary"), Context.MODE_PRIVATE).getString("Class", null);

		if (notesJson != null) {

			Gson gsonIn = new Gson();

			Type type = new TypeToken<List<Nota>>(){}.getType();


			// Wrapping the result in a new ArrayList gives a mutable list of the field's type,
			// whatever List implementation Gson returns.
			noteclass = new ArrayList<Nota>(gsonIn.fromJson(notesJson, type));
		}

		listView.setAdapter(notearrayadapter = new NotaArrayAdapter(this, noteclass));





		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
				Intent intent = new Intent (getApplicationContext(), NoteEditor.class);
				intent.putExtra("noteID", position);
				startActivity(intent);
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View itemView, final int position, long id) {


				new AlertDialog.Builder(MainActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Attention!").setMessage("Are you sure you want to delete this note?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The list is changed first and the adapter told, then the same
								// list is saved, so the screen and storage match.
								noteclass.remove(position);
								notearrayadapter.notifyDataSetChanged();

								SharedPreferences sharedPreferencesC = getApplicationContext().getSharedPreferences(("com.example.diary"), Context.MODE_PRIVATE);


								gson = new Gson();
								String res = gson.toJson(noteclass);

								sharedPreferencesC.edit().putString("Class", res).apply();
							}})


						.setNegativeButton("No, go back", null).show();
				// Returning true consumes the long press, so the tap listener does not also fire.
				return true;
			}
		});


		floatingActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final Intent intent = new Intent (getApplicationContext(), NoteEditor.class);

				startActivity(intent);
			}
		});


	}


}
