package app.ui;

import android.os.IInterface;

/** The callback ServiceInterface.onSubscribe hands to the remote side. */
public interface SubscribeCallback extends IInterface {
}
