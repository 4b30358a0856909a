/*
 * Produces a map component node holding the common position and size values, the latitude and
 * longitude as ints, and the id as its only message.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlMapTag extends TmlBaseTag {
    private static final long serialVersionUID = 1L;
    private int lat = 0;
    private int lon = 0;

    public TmlMapTag() {
        type = ProtocolConstant.TYPE_MAP;
    }

    public void setLon(int lon) {
        this.lon = lon;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public TxNode getTxNode() {
        componentNode = new TxNode();
        componentNode.addValue(type);
        componentNode.addValue(x);
        componentNode.addValue(y);
        componentNode.addValue(width);
        componentNode.addValue(height);
        // Two zero values sit between the size and the coordinates, which puts lat and lon at the
        // eighth and ninth value positions.
        componentNode.addValue(0L);
        componentNode.addValue(0L);
        componentNode.addValue(lat);
        componentNode.addValue(lon);
        componentNode.addMsg(id);
        return componentNode;
    }

    public void clean() {
        super.clean();
        lat = 0;
        lon = 0;
    }
}
