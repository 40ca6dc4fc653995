/*
 * A process-wide singleton reports network state. registerNetworkCallback subscribes once to the
 * default network and passes each available or lost event to every listener added with
 * addNetworkStatusChangedListener; until that call, listeners hear nothing. refreshIpAddress reads
 * the Wi-Fi address and stores it on App. checkWifi and isNetworkAvailable read the active
 * network's capabilities through one shared helper.
 */
package com.aldavia.compression.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.aldavia.compression.App;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Network state: the default network's changes (true on available, false on lost), the phone's Wi-Fi
 * address and whether the internet can be reached.
 */
public class NetworkUtil {

    private static final NetworkUtil INSTANCE = new NetworkUtil();

    /**
     * A copy-on-write list lets a listener be added while a notification is running; adding the
     * same listener twice makes it run twice.
     */
    private final List<Function1<Boolean, Unit>> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    private NetworkUtil() {
    }

    public static NetworkUtil get() {
        return INSTANCE;
    }

    public synchronized void registerNetworkCallback(Context context) {
        // The flag keeps a second call from registering a second callback, which would deliver
        // every event twice.
        if (registered) return;
        // The application context is used, so the callback holds no activity.
        ConnectivityManager cm = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // The system delivers these callbacks on its own thread, so listeners run off the
                // main thread.
                notifyListeners(true);
            }

            @Override
            public void onLost(@NonNull Network network) {
                notifyListeners(false);
            }
        });
        registered = true;
    }

    public void addNetworkStatusChangedListener(Function1<Boolean, Unit> listener) {
        listeners.add(listener);
    }

    private void notifyListeners(boolean available) {
        for (Function1<Boolean, Unit> listener : listeners) listener.invoke(available);
    }

    /** The phone's Wi-Fi IPv4 address (also stored as App's localIp), or null when it has none. */
    public String refreshIpAddress() {
        WifiManager wm = App.get().getApplicationContext().getSystemService(WifiManager.class);
        // With no WifiManager or no connection info, ip is 0, which yields a null address below.
        int ip = wm == null || wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
        String address = ip == 0 ? null : String.format(Locale.US, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
        App.get().setLocalIp(address);
        return address;
    }

    /** Whether the active network is Wi-Fi. */
    public boolean checkWifi(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Whether the active network reaches the internet (the box Wi-Fi does not). */
    public boolean isNetworkAvailable() {
        NetworkCapabilities caps = capabilities(App.get());
        // Both capabilities are needed, so a network that claims internet access but has not been
        // validated counts as unavailable.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        // With no active network the result is null, so checkWifi and isNetworkAvailable both
        // answer false.
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }
}
