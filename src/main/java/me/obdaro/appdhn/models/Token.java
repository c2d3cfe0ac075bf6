/*
 * Holds a device's id, push token and type. Constructing the object fills all three fields, and
 * the getters and setters give plain access to each one.
 */
package me.obdaro.appdhn.models;

import com.google.gson.annotations.SerializedName;

public class Token {

    public Token(String DEVICEID, String DEVICETOKEN, String DEVICETYPE) {
        this.DEVICEID = DEVICEID;
        this.DEVICETOKEN = DEVICETOKEN;
        this.DEVICETYPE = DEVICETYPE;
    }

    /**
     * Each key matches its field name exactly, so Gson reads and writes the uppercase names as
     * they are.
     */
    @SerializedName("DEVICEID")
    private String DEVICEID;

    @SerializedName("DEVICETOKEN")
    private String DEVICETOKEN;

    @SerializedName("DEVICETYPE")
    private String DEVICETYPE;

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getDEVICETOKEN() {
        return DEVICETOKEN;
    }

    public void setDEVICETOKEN(String DEVICETOKEN) {
        this.DEVICETOKEN = DEVICETOKEN;
    }

    public String getDEVICETYPE() {
        return DEVICETYPE;
    }

    public void setDEVICETYPE(String DEVICETYPE) {
        this.DEVICETYPE = DEVICETYPE;
    }
}
