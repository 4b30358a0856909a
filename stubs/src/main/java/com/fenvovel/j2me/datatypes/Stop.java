/*
 * Stand-in for the maker's client protocol library (com.fenvovel.j2me.datatypes), which no registry serves.
 * Written from its callers: the fields that StopWrapper assigns.
 */
package com.fenvovel.j2me.datatypes;

/**
 * An address: a stop of a trip.
 */
public class Stop
{
    public int lat;
    public int lon;
    public byte stopType;
    public byte stopStatus;
    public boolean isGeocoded;
    public int hashCode;
    public boolean isShareAddress;
    public String label;
    public String firstLine;
    public String city;
    public String state;
    public String stopId;
    public String zip;
    public String country;
}
