package app.ui;

import android.os.IInterface;

/** The callback ServiceInterface.onRegister hands to the remote side. */
public interface RegisterCallback extends IInterface {
}
