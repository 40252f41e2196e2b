package com.jalrania.womenpolicedress.photosuit.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

/** Checks the results of a runtime permission request. */
public class RuntimeUtil {

	/** True only when there is at least one result and every one is granted. */
	public static boolean verifyPermissions(Activity activity, int[] grantResults) {
		if (grantResults == null || grantResults.length == 0) {
			return false;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/** As above, and when refused tells the user with a "Permission denied" toast. */
	public static boolean verifyPermissions(Activity activity, View view, int[] grantResults) {
		boolean granted = verifyPermissions(activity, grantResults);
		if (!granted) {
			Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
		}
		return granted;
	}
}
