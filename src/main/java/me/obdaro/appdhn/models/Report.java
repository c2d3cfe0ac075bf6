/*
 * An immutable record of one seismic report: the constructor sets each of its nine fields once,
 * and getters only read them. Coordinates and magnitude are doubles, while depth, date and the
 * other texts stay strings as given. ReportAdapter shows type, reference, magnitude and date on a
 * card and passes every field except type to the detail screen.
 */
package me.obdaro.appdhn.models;

/**
 * One seismic report of the bulletin, as BoletinFragment reads it from the API.
 */
public class Report {
    private final String reference;
    private final double lat;
    private final double lon;
    private final String date;
    private final double magnitude;
    private final String evaluation;
    private final String type;
    private final String depth;
    private final String source;

    public Report(String reference, double lat, double lon, String date, double magnitude,
                  String evaluation, String type, String depth, String source) {
        this.reference = reference;
        this.lat = lat;
        this.lon = lon;
        this.date = date;
        this.magnitude = magnitude;
        this.evaluation = evaluation;
        this.type = type;
        this.depth = depth;
        this.source = source;
    }

    public String getReference() {
        return reference;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getDate() {
        return date;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getType() {
        return type;
    }

    public String getDepth() {
        return depth;
    }

    public String getSource() {
        return source;
    }
}
