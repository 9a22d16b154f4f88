/*
 * Mutable holder for a VPN profile's file names, path, credentials, name and type, read and
 * written through public fields.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VPNProfileModelClasss {
    @NotNull

    public String filename = "";
    @NotNull

    public String filename1 = "";
    @NotNull

    public String filepath = "";
    public int id;
    @NotNull

    public String password = "";
    @NotNull

    public String profilename = "";
    @NotNull

    public String type = "";
    /**
     * Unlike the public fields, certificate_type is private and only changed through its setter,
     * which rejects null.
     */
    @NotNull
    private String certificate_type = "";
    @NotNull

    public String username = "";
    /**
     * Starts at 0; a plain int, so its setter has no null check.
     */
    private int userid;




    @NotNull
    public final String getCertificate_type() {
        return certificate_type;
    }

    public final int getUserid() {
        return userid;
    }

    public final void setCertificate_type(@NotNull String certificate_type) {
        Intrinsics.checkNotNullParameter(certificate_type, "<set-?>");
        this.certificate_type = certificate_type;
    }

    public final void setUserid(int userid) {
        this.userid = userid;
    }
}
