package app.ui;

import android.os.IInterface;

/** An object from the remote side of a ServiceInterface, such as an icon. */
public interface RemoteObject extends IInterface {
}
