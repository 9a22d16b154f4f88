// A stand-in for the OpenVPN engine's connection levels.
package de.blinkt.openvpn.core;

/**
 * Four of the OpenVPN app's levels; the app also has others, such as LEVEL_AUTH_FAILED and
 * LEVEL_NONETWORK.
 */
public enum ConnectionStatus {
    LEVEL_START,
    LEVEL_CONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_NOTCONNECTED
}
