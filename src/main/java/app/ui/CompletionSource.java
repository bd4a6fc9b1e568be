package app.ui;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a gms Task: play-services-tasks' TaskCompletionSource under the name the gms pieces use. */
public class CompletionSource<T> extends TaskCompletionSource<T> {
}
