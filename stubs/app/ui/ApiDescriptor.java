package app.ui;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Google Play services API descriptor (obfuscated in the app), not the real SDK:
 * only its Client type, a client of the real play-services-base API.
 */
public final class ApiDescriptor {
    private ApiDescriptor() {
    }

    /** A connected client of a Google Play services API. */
    public interface Client extends Api.AnyClient {
    }
}
