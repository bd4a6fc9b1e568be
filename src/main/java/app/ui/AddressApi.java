package app.ui;

import android.content.Context;

/** An API client that is told the context it works in. */
public interface AddressApi {
    void setContext(Context context);
}
