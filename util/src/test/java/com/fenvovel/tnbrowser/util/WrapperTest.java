/*
 * Exercises wrappers that turn text passed to add and set calls into Stop, BizPOI and TxNode
 * objects, and Utility's Base64 conversions. A ParamWrapper pairs a name with a wrapper.
 * RootWrapper then exposes input parameters and share data as maps keyed by those names. Text that
 * fails to convert is expected to leave the field as it was, and Utility returns null for input it
 * cannot convert.
 */
package com.fenvovel.tnbrowser.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvovel.j2me.datatypes.BizPOI;
import com.fenvovel.j2me.datatypes.Stop;
import com.fenvovel.j2me.datatypes.TxNode;

import org.junit.Test;

public class WrapperTest {

    /**
     * Binds a wrapper to the name that becomes its map key.
     */
    private static ParamWrapper param(String name, IParamObject object) {
        ParamWrapper param = new ParamWrapper();
        param.setName(name);
        param.setParamObject(object);
        return param;
    }

    @Test
    public void wrapperChainPutsParamsUnderTheirNames() {
        StopWrapper stop = new StopWrapper();
        stop.addLat("3737");
        stop.addLon("-12203");
        stop.addCity("Sunnyvale");
        stop.addIsGeocoded("TRUE");
        stop.addAddressType("4");
        BizPOIWrapper poi = new BizPOIWrapper();
        poi.addBrandName("Cafe");
        poi.addDistance("120");
        poi.addNavigatable("true");
        poi.addStop(stop);
        TxNodeWrapper child = new TxNodeWrapper();
        child.addMsg("inner");
        TxNodeWrapper node = new TxNodeWrapper();
        node.addValue("42");
        node.addMsg("hello");
        node.addChild(child);
        node.setBindata(Utility.byteArrayToBase64(new byte[] {1, 2, 3}));

        InputParametersWrapper input = new InputParametersWrapper();
        input.addParam(param("ADDRINFO", stop));
        input.addParam(param("BIZPOI", poi));
        ShareDataWrapper share = new ShareDataWrapper();
        share.addParam(param("NODE", node));
        RootWrapper root = new RootWrapper();
        root.setInputParameters(input);
        root.setShareData(share);

        // Lookup is by the ParamWrapper name. Each numeric text arrives parsed, and "TRUE" becomes
        // true.
        Stop address = (Stop) root.getInputParameters().get("ADDRINFO");
        assertEquals(3737, address.lat);
        assertEquals(-12203, address.lon);
        assertEquals("Sunnyvale", address.city);
        assertTrue(address.isGeocoded);
        assertEquals(4, address.stopType);
        BizPOI biz = (BizPOI) root.getInputParameters().get("BIZPOI");
        assertEquals("Cafe", biz.brand);
        assertEquals(120, biz.distance);
        assertTrue(biz.navigable);
        // The BizPOI's address is the very Stop instance built by the stop wrapper, not a separate
        // object.
        assertSame(address, biz.address);
        TxNode shared = (TxNode) root.getShareDatas().get("NODE");
        assertEquals(42L, shared.valueAt(0));
        assertEquals("hello", shared.msgAt(0));
        assertEquals("inner", shared.childAt(0).msgAt(0));
        assertArrayEquals(new byte[] {1, 2, 3}, shared.getBinData());
    }

    @Test
    public void malformedInputLeavesFieldsAsTheyWere() {
        StopWrapper stop = new StopWrapper();
        stop.addLat("100");
        // "north" fails to parse, so lat keeps the 100 from the earlier call. The address type 300
        // is rejected and stopType stays 0.
        stop.addLat("north");
        stop.addAddressType("300");
        BizPOIWrapper poi = new BizPOIWrapper();
        poi.addGroupId("7");
        poi.addGroupId("seven");
        TxNodeWrapper node = new TxNodeWrapper();
        // "ten" adds no value, and text that is not Base64 leaves the binary data null.
        node.addValue("ten");
        node.setBindata("not base64!");

        assertEquals(100, ((Stop) stop.getParamObject()).lat);
        assertEquals(0, ((Stop) stop.getParamObject()).stopType);
        assertEquals(7, ((BizPOI) poi.getParamObject()).groupID);
        assertEquals(0, node.getTxNode().getValuesCount());
        assertNull(node.getTxNode().getBinData());
        // Without setInputParameters the getter returns null, not an empty map.
        assertNull(new RootWrapper().getInputParameters());
    }

    @Test
    public void utilityRoundTripsTxNodeThroughBase64() {
        TxNode child = new TxNode();
        child.addValue(-1L);
        // The null message, a non-ASCII character and Long.MAX_VALUE must all survive the round
        // trip.
        child.addMsg(null);
        child.setBinData(new byte[] {9, 8});
        TxNode node = new TxNode();
        node.addValue(Long.MAX_VALUE);
        node.addMsg("héllo");
        node.addChild(child);

        TxNode back = Utility.Base64ToTxNode(Utility.TxNode2Base64(node));

        assertEquals(node.toString(), back.toString());
        assertNull(back.childAt(0).msgAt(0));
        assertArrayEquals(new byte[] {9, 8}, back.childAt(0).getBinData());
        assertArrayEquals(new byte[] {5, 6}, Utility.Base64ToByteArray(Utility.byteArrayToBase64(new byte[] {5, 6})));
    }

    @Test
    public void utilityGivesNullForWhatIsNotBase64() {
        assertNull(Utility.Base64ToTxNode("%%% not base64 %%%"));
        assertNull(Utility.Base64ToByteArray("{}"));
        // Valid Base64 whose bytes do not form a TxNode still gives null.
        assertNull(Utility.Base64ToTxNode(Utility.byteArrayToBase64(new byte[] {1, 2, 3})));
        assertNull(Utility.TxNode2Base64(null));
        // An empty byte array encodes to null rather than an empty string.
        assertNull(Utility.byteArrayToBase64(new byte[0]));
    }
}
