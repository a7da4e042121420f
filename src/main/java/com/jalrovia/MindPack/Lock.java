/*
 * Guards entry to the app with the PIN stored under "psw" in shared preferences. When a PIN
 * exists, the four-digit passcode view checks each entry against it, shows a toast on a mismatch
 * and opens NewMain on a match. When no PIN exists, it goes straight to NewMain. Both paths finish
 * this screen, so back does not return to it.
 */
package com.jalrovia.MindPack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hanks.passcodeview.PasscodeView;

public class Lock extends AppCompatActivity {
	PasscodeView passcodeView;
	
	String pswpresent = null;
	String mail = null;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		


		setContentView(R.layout.activity_lock);

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

		getSupportActionBar().hide();



		pswpresent = getApplicationContext().getSharedPreferences(("com.example.diary"), Context.MODE_PRIVATE).getString("psw", null);

		// A null value, an empty string and a single space all count as no PIN set.
		if (pswpresent != null && !pswpresent.equals("") && !pswpresent.equals(" ")) {
			passcodeView = findViewById(R.id.psswview);
			passcodeView.setPasscodeLength(4).setLocalPasscode(pswpresent).setListener(new PasscodeView.PasscodeViewListener() {
				@Override
				public void onFail() {
					Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(String number) {
					Intent intent = new Intent(Lock.this,NewMain.class);
					startActivity(intent);
					finish();
				}
			});
		}

		else {
			startActivity(new Intent(this, NewMain.class));
			finish();
		}
	}
}
