/*
 * Base for ad loaders: load turns the stored unit and request into an AdConfig and hands it to the
 * subclass's loadAd. When no unit is set, it reports the error to the handler instead.
 */
package app.ui;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;

public abstract class AbstractAdLoader implements AdSource {

    protected Context context;
    protected AdRequestParams request;
    protected AdUnit loader;
    protected AdErrorHandler errorHandler;

    public AbstractAdLoader(Context context, AdRequestParams request, AdUnit loader, AdErrorHandler errorHandler) {
        this.context = context;
        this.request = request;
        this.loader = loader;
        this.errorHandler = errorHandler;
    }

    @Override
    public void load(AdLoadCallback adLoadCallback) {
        // A null loader goes to errorHandler and loadAd is not called, so this method never
        // touches the callback. Otherwise request must be non-null, because its placement id is
        // read here.
        if (loader != null) {
            AdSlot slot = new AdSlot(loader.getUnitId(), request.getPlacementId());
            loadAd(adLoadCallback, (new AdConfig.Builder()).setSlot(slot).build());
        } else {
            errorHandler.handleError(AdErrorFactory.noUnitError(request));
        }
    }

    protected abstract void loadAd(AdLoadCallback adLoadCallback, AdConfig adRequest);
}
