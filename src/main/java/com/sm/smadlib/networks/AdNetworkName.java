/*
 * Enumerates five ad network identifiers, including an in-house source.
 */
package com.sm.smadlib.networks;

public enum AdNetworkName {

    Admob,
    FAN,
    AppLovin,
    Unity,
    InHouse;
}
