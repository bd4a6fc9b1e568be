package app.ui;

import android.content.Context;

/** A client working in a context. */
public final class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
