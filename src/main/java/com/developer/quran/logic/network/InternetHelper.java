package com.developer.quran.logic.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.developer.quran.R;
import com.developer.quran.data.persistor.SettingsPersistor;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Static helpers for the connection type, the Wi-Fi-only setting and remote file checks.
 */
public class InternetHelper {

    private static final String TAG = InternetHelper.class.getSimpleName();

    public static NetWorkTypes currentNetworkType;

    public static boolean isConnectedMobile(final Context context) {
        return getNetwork(context) == NetWorkTypes.MOBILE_NETWORK;
    }

    public static boolean isConnectedWifi(final Context context) {
        return getNetwork(context) == NetWorkTypes.WIFI;
    }

    /**
     * Only an active, connected network counts. Wi-Fi and mobile networks of any subtype map to their
     * types, any other connected network gives UNKNOWN, and no connection gives NO_CONNECTION.
     */
    public static NetWorkTypes getNetwork(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) { // WI-FI
                return NetWorkTypes.WIFI;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) { // MOBILE NETWORK
                // Every mobile subtype counts as MOBILE_NETWORK.
                return NetWorkTypes.MOBILE_NETWORK;
            } else {
                return NetWorkTypes.UNKNOWN;
            }
        }
        return NetWorkTypes.NO_CONNECTION;
    }

    /**
     * Calls success or error at most once. If mobile data is enabled but not yet connected and
     * Wi-Fi-only is off, neither callback fires.
     */
    public static void validateNetworkConnection(final Context context, NetworkValidationResponse networkValidationResponse) {
        // Wi-Fi is checked first, so the Wi-Fi-only setting never blocks it.
        if (InternetHelper.isConnectedWifi(context)) {
            Log.d(TAG, "net> wifi connected");
            networkValidationResponse.success();
        } else if (InternetHelper.isConnectedMobile(context)) { // Mobile Connection
            if (SettingsPersistor.isWifiOnly(context)) { // Do not allow mobile data as the user disabled it
                Log.d(TAG, "net> mobile not allowed");
                networkValidationResponse.error(context.getString(R.string.settings_wifi_only));
            } else { // Allow mobile data, user did not disable it
                Log.d(TAG, "net> mobile connected");
                networkValidationResponse.success();
            }
        } else { // No Connection
            if (InternetHelper.isMobileDataEnabled(context) && !SettingsPersistor.isWifiOnly(context)) { // Mobile data is enabled but not yet connected
                Log.d(TAG, "net> mobile data enabled, no connection");
                // Do nothing
            } else { // No connection and mobile data isn't enabled
                Log.e(TAG, "net> no connection");
                networkValidationResponse.error(context.getString(R.string.internet_checker));
            }
        }
    }

    /**
     * Check the current state of mobile data
     * @param context
     * @return true if the mobile data is enabled and false if it is disabled
     */
    public static boolean isMobileDataEnabled(Context context) {
        boolean mobileDataEnabled = false; // Assume disabled
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // The getter is looked up by name on the runtime class. Any failure, such as a missing
            // method or denied access, leaves the result false.
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean)method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
            e.printStackTrace();
        }
        return mobileDataEnabled;
    }

    /**
     * Sends a HEAD request off the main thread. The callback gets true only for HTTP 200.
     */
    public static void checkFileExistence(String url, final FileExistenceResponse fileExistenceResponse) {
        FileExistence fileExistence = new FileExistence(fileExistenceResponse);
        fileExistence.execute(url);
    }

    public static class FileExistence extends AsyncTask<String, Void, Boolean> {

        private final FileExistenceResponse fileExistenceResponse;

        FileExistence(FileExistenceResponse fileExistenceResponse) {
            this.fileExistenceResponse = fileExistenceResponse;
        }

        @Override
        protected Boolean doInBackground(String... arg) {
            boolean result = false;
            try {
                // This is a static setting for all HttpURLConnections in the process. With it off,
                // a 301 or 302 answer gives false instead of following the redirect.
                HttpURLConnection.setFollowRedirects(false); // Disable auto-redirect
                // No url, or a null url, returns false without sending a request.
                if (arg.length == 0 || arg[0] == null) {
                    return result;
                }

                HttpURLConnection con =  (HttpURLConnection) new URL(arg[0]).openConnection();
                con.setRequestMethod("HEAD");
                result = (con.getResponseCode() == HttpURLConnection.HTTP_OK); // 200
            } catch (Exception e) {
                // Any URL or network error also yields false, so false means either missing or
                // unreachable.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread, after the background check finishes.
            fileExistenceResponse.onResponse(result);
        }
    }

    public interface FileExistenceResponse {
        void onResponse(boolean exists);
    }

    public interface NetworkValidationResponse {
        void success();
        void error(String error);
    }
}
