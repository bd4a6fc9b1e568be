/*
 * Brings the home screen forward without stacking a second copy of it, then closes itself.
 * onCreate scans the running tasks for one whose base or top activity is HomeActivity and moves
 * the first match to the front. If no task matches, it starts HomeActivity with the new-task and
 * reorder-to-front flags. finish is called in every case, so this activity never stays visible.
 */
package com.px7.app.config;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.px7.app.ui.home.HomeActivity;

import androidx.annotation.NonNull;

public class BackHomeActivity extends Activity {
    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName myActivity = new ComponentName(this, HomeActivity.class);
        boolean handled = false;
        for (ActivityManager.RunningTaskInfo running : am.getRunningTasks(Integer.MAX_VALUE)) {
            if (running.baseActivity != null && running.baseActivity.equals(myActivity)) {
                am.moveTaskToFront(running.id, 0);
                handled = true;
                break;
            } else if (running.topActivity != null && running.topActivity.equals(myActivity)) {
                am.moveTaskToFront(running.id, 0);
                handled = true;
                break;
            }
        }

        if (!handled) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the task already has a HomeActivity, this flag moves that instance to the top
            // instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
    }
}
