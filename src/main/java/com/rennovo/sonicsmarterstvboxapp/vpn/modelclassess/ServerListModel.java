/*
 * Holds one VPN server entry as a mutable, serializable bean: credentials, a server name, an OVPN
 * file name and path, two flag strings, a user id, a flag and a type. Every field has a non-null
 * default, and every String setter checks its argument for null before assigning, so the getters
 * never return null. Callers fill an instance through the setters and read it back through the
 * getters; no method depends on another or on call order.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ServerListModel implements Serializable {
    /**
     * A primitive int, so it starts at 0 and setId needs no null check.
     */
    private int id;
    @NotNull
    private String vpnUserName = "";
    @NotNull
    private String vpnPassword = "";
    @NotNull
    private String serverName = "";
    @NotNull
    private String fileNameOVPN = "";
    @NotNull
    private String serverFilePath = "";
    /**
     * These three start at the text "0" rather than empty; they are strings, so readers must
     * compare text, not test a boolean or number.
     */
    @NotNull
    private String isAuthRequired = "0";
    @NotNull
    private String isRemember = "0";
    @NotNull
    private String userId = "0";
    @NotNull
    private String flag = "";
    @NotNull
    private String type = "";

    @NotNull
    public final String getFileNameOVPN() {
        return fileNameOVPN;
    }

    @NotNull
    public final String getFlag() {
        return flag;
    }

    public final int getId() {
        return id;
    }

    @NotNull

    public final String getServerFilePath() {
        return serverFilePath;
    }

    @NotNull

    public final String getServerName() {
        return serverName;
    }

    @NotNull

    public final String getType() {
        return type;
    }

    @NotNull

    public final String getUserId() {
        return userId;
    }

    @NotNull

    public final String getVpnPassword() {
        return vpnPassword;
    }

    @NotNull

    public final String getVpnUserName() {
        return vpnUserName;
    }

    @NotNull

    public final String isAuthRequired() {
        return isAuthRequired;
    }

    @NotNull

    public final String isRemember() {
        return isRemember;
    }

    public final void setAuthRequired(@NotNull String isAuthRequired) {
        // Throws when given null, before the field is touched, so a failed call leaves the old
        // value in place; the same check guards every String setter below.
        Intrinsics.checkNotNullParameter(isAuthRequired, "<set-?>");
        this.isAuthRequired = isAuthRequired;
    }

    public final void setFileNameOVPN(@NotNull String fileNameOVPN) {
        Intrinsics.checkNotNullParameter(fileNameOVPN, "<set-?>");
        this.fileNameOVPN = fileNameOVPN;
    }

    public final void setFlag(@NotNull String flag) {
        Intrinsics.checkNotNullParameter(flag, "<set-?>");
        this.flag = flag;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setRemember(@NotNull String isRemember) {
        Intrinsics.checkNotNullParameter(isRemember, "<set-?>");
        this.isRemember = isRemember;
    }

    public final void setServerFilePath(@NotNull String serverFilePath) {
        Intrinsics.checkNotNullParameter(serverFilePath, "<set-?>");
        this.serverFilePath = serverFilePath;
    }

    public final void setServerName(@NotNull String serverName) {
        Intrinsics.checkNotNullParameter(serverName, "<set-?>");
        this.serverName = serverName;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUserId(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setVpnPassword(@NotNull String vpnPassword) {
        Intrinsics.checkNotNullParameter(vpnPassword, "<set-?>");
        this.vpnPassword = vpnPassword;
    }

    public final void setVpnUserName(@NotNull String vpnUserName) {
        Intrinsics.checkNotNullParameter(vpnUserName, "<set-?>");
        this.vpnUserName = vpnUserName;
    }
}
