/*
 * Launches a shortcut target. It reads a user id and a serialized intent from the launching
 * intent's extras, parses the intent, and asks XCore to start it for that user. The activity
 * finishes when the core reports that the app has opened, or when the activity is stopped.
 */
package com.px7.app.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.px7.core.client.core.XCore;

import java.net.URISyntaxException;

public class ShortcutHandleActivity extends Activity {
	private final XCore.UiCallback uiCallback = new XCore.UiCallback() {
		@Override
		public void onAppOpened(String packageName, int userId) {
			ShortcutHandleActivity.this.finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		// If the shortcut carries no user id, the launch goes to user 0.
		int userId = intent.getIntExtra("_PX_|_user_id_", 0);
		String splashUri = intent.getStringExtra("_PX_|_splash_");
		String intentUri = intent.getStringExtra("_PX_|_uri_");

		intent.getStringExtra("_PX_|_pkg_");
		if (splashUri != null) {
			try {
				Intent.parseUri(splashUri, 0);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		Intent target = null;
		if (intentUri != null) {
			try {
				// The string is the intent.toUri form; if it is malformed, the exception is
				// printed and target stays null.
				target = Intent.parseUri(intentUri, 0);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		// Without a usable intent, onCreate returns without finishing, and the activity closes
		// only later, in onStop.
		if (target == null) {
			return;
		}
		// Clearing the selector makes the launch resolve from the target's own action, data and
		// component.
		target.setSelector(null);
		// The core launches the target in the clone for the user and reports back to uiCallback.
		XCore.get().setUiCallback(uiCallback);
		XCore.get().startActivity(target, userId);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop keeps the activity from staying in the back stack after the cloned app
		// comes to the front.
		finish();
	}
}
