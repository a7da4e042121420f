/*
 * A Quick Settings tile that, when tapped, opens the app's launch activity, or its store listing
 * if no launch intent exists, and then broadcasts a request to close the system dialogs so the
 * shade folds away.
 */
package com.jalrovia.MindPack;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

public class CustomTileService extends TileService {
	
	@Override
	public void onClick() {
		super.onClick();
		PackageManager manager = getPackageManager();
		Intent i = manager.getLaunchIntentForPackage("com.jalrovia.MindPack");
		// A null launch intent means the package is missing or has no launcher entry, so a store
		// link is opened instead.
		if (i == null) {
			try {
				i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalrovia.MindPack"));
			} catch (Exception e) {
				i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalrovia.MindPack"));
			}
		}
		startActivity(i);


		Intent closeintent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		getApplicationContext().sendBroadcast(closeintent);
	}
	@Override
	public void onTileAdded() {
		super.onTileAdded();
		getQsTile().setState(Tile.STATE_ACTIVE);
		getQsTile().updateTile();
	}

	private void _LaunchApp (String _packageName) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("android-app://".concat(_packageName)));
		startActivity(i);
	}
}
