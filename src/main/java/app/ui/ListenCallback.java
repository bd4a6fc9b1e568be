package app.ui;

import android.os.IInterface;

/** The callback ServiceInterface.onListen hands to the remote side. */
public interface ListenCallback extends IInterface {
}
