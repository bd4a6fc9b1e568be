/*
 * Binder interface, extending IInterface, for a service that may live in another process. It
 * groups lifecycle calls (start, prepare, stop), three callback registrations, state queries,
 * bundle handling, and getters for info objects, remote icons, strings and lists. Every method
 * declares RemoteException, which a binder proxy raises when the remote call fails, for example
 * when the hosting process has died.
 */
package app.ui;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import javax.annotation.Nullable;

public interface ServiceInterface extends IInterface {
    void onStart() throws RemoteException;

    void onPrepare(Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * Each of the three registration methods takes its own callback type.
     */
    void onRegister(RegisterCallback callback) throws RemoteException;

    void onSubscribe(SubscribeCallback callback) throws RemoteException;

    void onListen(ListenCallback callback) throws RemoteException;

    boolean isActive() throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * Returns a boolean result for the given bundle, unlike onExtras, which returns nothing.
     */
    boolean handleBundle(Bundle bundle) throws RemoteException;

    double getDouble() throws RemoteException;

    Bundle getBundle() throws RemoteException;

    PrimaryInfo getInfoA() throws RemoteException;

    SecondaryInfo getInfoB() throws RemoteException;

    ContentInfo getInfoC() throws RemoteException;

    DetailInfo getInfoD() throws RemoteException;

    ExtraInfo getInfoE() throws RemoteException;

    RemoteObject getIconA() throws RemoteException;

    RemoteObject getIconB() throws RemoteException;

    String getTextA() throws RemoteException;

    String getTextB() throws RemoteException;

    String getTextC() throws RemoteException;

    String getTextD() throws RemoteException;

    String getTextE() throws RemoteException;

    String getTextF() throws RemoteException;

    String getTextG() throws RemoteException;

    List getListA() throws RemoteException;

    List getListB() throws RemoteException;

    void recordStart() throws RemoteException;

    void recordStop() throws RemoteException;

    /**
     * The event may be null, so implementations must handle a missing event.
     */
    void onEvent(@Nullable RemoteEvent event) throws RemoteException;

    void onExtras(Bundle bundle) throws RemoteException;
}
