/*
 * Connection kinds that InternetHelper.getNetwork reports for the active network.
 */
package com.developer.quran.logic.network;

public enum NetWorkTypes {
    WIFI,
    MOBILE_NETWORK,
    UNKNOWN,
    NO_CONNECTION;
}
