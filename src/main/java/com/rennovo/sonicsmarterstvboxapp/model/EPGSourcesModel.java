package com.rennovo.sonicsmarterstvboxapp.model;

public class EPGSourcesModel {
    public Integer idAuto = 0;
    public String name = "";
    public String epgurl = "";
    public String source_type = "";
    public String default_source = "";

    public Integer getIdAuto() { return idAuto; }
    public String getEpgurl() { return epgurl; }
}
