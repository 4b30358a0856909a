/*
 * Builds the protocol node for a time editor: common parameters, hour and minute as values, then
 * half-day, time zone and the two option lists as messages. The defaults are 0:00 AM PST with the
 * options AM:PM and PST:GMT, and clean restores them.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlTimeEditorTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    protected int hour = 0;

    protected int minute = 0;

    protected String halfDay = "AM";

    protected String timeZone = "PST";

    // separated by ":"
    protected String halfDayOptions = "AM:PM";

    // separated by ":"
    protected String timeZoneOptions = "PST:GMT";

    public TmlTimeEditorTag()
    {
        type = ProtocolConstant.TYPE_TIME_EDITOR;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNode(); 
        // Hour and minute pass through unchecked, so any int the setters received is sent as it
        // is.
        componentNode.addValue(hour);
        componentNode.addValue(minute);
        componentNode.addMsg(halfDay);
        componentNode.addMsg(timeZone);
        // Each option list goes out as a single colon-separated string, for example "AM:PM", and
        // is not split here.
        componentNode.addMsg(halfDayOptions);
        componentNode.addMsg(timeZoneOptions);
        return componentNode;
    }

    public void setHour(int hour)
    {
        this.hour = hour;
    }

    public void setMinute(int minute)
    {
        this.minute = minute;
    }

    public void setHalfDay(String halfDay)
    {
        this.halfDay = halfDay;
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

    public void clean()
    {
        super.clean();
        hour = 0;
        minute = 0;
        halfDay = "AM";
        timeZone = "PST";
        halfDayOptions = "AM:PM";
        timeZoneOptions = "PST:GMT";
        // name is reset as well as the editor fields.
        name = "";
    }

    public void setHalfDayOptions(String halfDayOptions)
    {
        this.halfDayOptions = halfDayOptions;
    }

    public void setTimeZoneOptions(String timeZoneOptions)
    {
        this.timeZoneOptions = timeZoneOptions;
    }
}
