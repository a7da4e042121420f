/*
 * Shows the about screen with an untitled, transparent action bar and the up button enabled.
 */
package com.jalrovia.MindPack;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		


		setContentView(R.layout.activity_about);

		ActionBar Ab = getSupportActionBar();

		Ab.setHomeButtonEnabled(true);
		Ab.setDisplayHomeAsUpEnabled(true);

		// The empty title keeps any text off the bar.
		Ab.setTitle("");

		Ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	}
}
