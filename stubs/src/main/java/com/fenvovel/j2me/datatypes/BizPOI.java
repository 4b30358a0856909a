/*
 * Stand-in for the maker's client protocol library (com.fenvovel.j2me.datatypes), which no registry serves.
 * Written from its callers: the fields that BizPOIWrapper assigns.
 */
package com.fenvovel.j2me.datatypes;

/**
 * A business point of interest.
 */
public class BizPOI
{
    public String supplementalInfo;
    public String brand;
    public String phoneNumber;
    public String parentCatName;
    public String price;
    public int groupID;
    public int distance;
    public boolean navigable;
    public int layout;
    public Stop address;
}
