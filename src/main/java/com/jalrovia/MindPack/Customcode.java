/*
 * Lets the user set a four-digit PIN on a fullscreen screen with the action bar hidden. When OK is
 * tapped and the view's next() returns true, a warning dialog appears. Only its positive button
 * saves the view's local passcode under "psw" in the shared preferences file that Lock reads.
 * After saving, the screen closes.
 */
package com.jalrovia.MindPack;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Customcode extends AppCompatActivity {
	MyView passcodeView;
	
	String mail = null;
	String pswpresent = null;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		


		setContentView(R.layout.activity_customcode);

		// This hides the status bar while the pin is entered.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

		getSupportActionBar().hide();


		SharedPreferences sharedPreferencesC = getApplicationContext().getSharedPreferences(("com.example.diary"), Context.MODE_PRIVATE);

		passcodeView = findViewById(R.id.psswview1);
		// setPasscodeLength returns a view, and the field is reassigned to that returned instance
		// before its members are used.
		passcodeView = passcodeView.setPasscodeLength(4);
		passcodeView.layout_psd.setVisibility(View.VISIBLE);
		passcodeView.numberOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (passcodeView.next()){
					new AlertDialog.Builder(Customcode.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Attention!").setMessage("Remember this pin or you'll be locked out of the app forever (unistalling it may fix the problem on some device but you may lose your notes) THE SUPPORT CANNOT IN ANY WAY RESET/COMMUNICATE THE PASSWORD!")
							.setPositiveButton("I UNDERSTAND", new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The PIN is written only from this button, so a dialog
									// dismissed some other way stores nothing. apply saves in the
									// background.
									sharedPreferencesC.edit().putString("psw", passcodeView.getLocalPasscode()).apply();
									onBackPressed();
								}})
							.show();
				}
			}
		});
	}
    @Override
    public void onBackPressed() {
        super.onBackPressed();

		finish();

    }
}
