/*
 * Runs TmlCompiler.compile end to end. Each test builds a TML string and compiles it through the
 * compile helper, which supplies a UTF-8 byte stream, the page path "/page.jsp" and an external
 * map seeded with APPLICATION_PATH. The test then walks the returned TxNode tree by child position
 * and by the first value that tags each child's kind. Without BROWSER_VERSION the page node sits
 * two levels below the root, which is what the page helper returns. Most tests that pass a version
 * go one level deeper. The assertions fix where properties, messages, menus, actions, beans,
 * scripts, images, layouts and tables land in that tree.
 */
package com.fenvovel.tnbrowser.tagcontainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.Utility;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.junit.Test;
import org.luaj.vm2.Globals;
import org.luaj.vm2.lib.jse.JsePlatform;
import org.xml.sax.SAXException;

/**
 * The compiler jobs, each through the start's compile call.
 */
public class TmlCompilerTest {

    /**
     * These strings serve only as keys in the external map. COMPRESS set to "true" is the setting
     * under which scripts are compressed or turned into Lua bytecode in the tests below.
     */
    static final String COMPRESS = "parameter for client Script Compress";
    static final String SCRIPT_TYPE = "parameter to define the script type lua or fscript";

    /** Compiles a TML text; settings are KEY, VALUE pairs. */
    static TxNode compile(String tml, String... settings) throws Exception {
        HashMap external = new HashMap();
        external.put("APPLICATION_PATH", "http://app");
        // Settings are read in pairs. An odd count throws ArrayIndexOutOfBoundsException when
        // settings[i + 1] runs past the last key.
        for (int i = 0; i < settings.length; i += 2) {
            external.put(settings[i], settings[i + 1]);
        }
        return TmlCompiler.compile(new ByteArrayInputStream(tml.getBytes("UTF-8")), "/page.jsp", external);
    }

    /** The page node of a browser without a version. */
    static TxNode page(String tml, String... settings) throws Exception {
        // Returns the first child of the root's first child. When a version is given, tests go one
        // childAt(0) further instead.
        return compile(tml, settings).childAt(0).childAt(0);
    }

    /** The first child whose first value is the type. */
    static TxNode child(TxNode parent, long type) {
        // The scan runs in child order, so a later child with the same tag is never returned.
        for (int i = 0; i < parent.childrenSize(); i++) {
            TxNode node = parent.childAt(i);
            // Children with no values are skipped, which keeps valueAt(0) from being read on an
            // empty node.
            if (node.getValuesCount() > 0 && node.valueAt(0) == type) {
                return node;
            }
        }
        // fail throws AssertionError, so the return below exists only because Java needs every
        // path of a non-void method to return. The message prints the whole parent tree to help
        // locate the missing tag.
        fail("no child " + type + " in\n" + parent);
        return null;
    }

    @Test
    public void compilesPagePropertiesControlsAndUserAttributes() throws Exception {
        TxNode page = page("<TML><page id='home' type='static' timeOut='20' url='/home.jsp' popUpMsg='hi'>"
                + "<panel id='box' bgColor='#00ff00'>"
                + "<label id='l' fontColor='red' align='left|top' fontWeight='bold' note='n1'>Hello<param name='k' value='v'/></label>"
                + "<checkBox id='cb'><checkBoxItem text='one' value='1'/><checkBoxItem text='two' selected='true' value='2'/></checkBox>"
                + "</panel><dropDownBox id='dd' title='Units'><dataItem text='mi' value='1'/><dataItem text='km' value='2'/></dropDownBox>"
                + "</page></TML>");

        // On the page node, value 7 holds timeOut, msg 0 holds the url resolved against
        // APPLICATION_PATH, msg 2 holds popUpMsg and msg 7 holds the id.
        assertEquals(0x80L, page.valueAt(5));
        assertEquals(20L, page.valueAt(7));
        assertEquals("http://app/home.jsp", page.msgAt(0));
        assertEquals("hi", page.msgAt(2));
        assertEquals("home", page.msgAt(7));
        // Page controls hang under the child tagged 98, in document order: the panel first, then
        // the dropDownBox.
        TxNode controls = child(page, 98);
        TxNode panel = controls.childAt(0);
        assertEquals(17L, panel.valueAt(0));
        assertEquals(0x00ff00L, panel.valueAt(6));
        // The label is three levels under the panel, while the checkBox is reached below through
        // the panel's second grandchild.
        TxNode label = panel.childAt(0).childAt(0).childAt(0);
        assertEquals("l", label.msgAt(0));
        assertEquals("Hello", label.msgAt(1));
        // The bold label expects 14 combined with bit 0x10000 in value 6, align 'left|top' as (1
        // << 3) | 1 = 9 in value 7, and fontColor 'red' as 0xff0000 in value 8.
        assertEquals(14L | 0x10000, label.valueAt(6));
        assertEquals((1 << 3) | 1, label.valueAt(7));
        assertEquals(0xff0000L, label.valueAt(8));
        // The undeclared attribute note and the nested param both become name=value messages in
        // the 1002 child, with the attribute first and the param second.
        TxNode attributes = child(label, 1002);
        assertEquals("note=n1", attributes.msgAt(0));
        assertEquals("k=v", attributes.msgAt(1));
        // The checkBoxItem texts become messages of the 111 node in item order.
        TxNode items = child(panel.childAt(0).childAt(1).childAt(0), 111);
        assertEquals("one", items.msgAt(0));
        assertEquals("two", items.msgAt(1));
        assertEquals(1L, items.valueAt(1));
        assertEquals(2L, items.childAt(0).valueAt(1));
        TxNode dropDown = controls.childAt(1);
        assertEquals("Units", dropDown.msgAt(1));
        // The dropDown's dataItems sit under its 99 child. That child's msg 1 is the second item's
        // text, and its first child carries that item's value "2".
        assertEquals("km", child(dropDown, 99).msgAt(1));
        assertEquals("2", child(dropDown, 99).childAt(0).msgAt(1));
    }

    @Test
    public void declaredAttributeSetsThePropertyUndeclaredBecomesUserDefined() throws Exception {
        TxNode label = child(page("<TML><label id='l' textWrap='wrap' transparent='true'>x</label>"
                + "<label id='m' color='blue' width='30'>y</label></TML>"), 98);
        // Both attributes of the first label are declared, so they set value 11 and bit 1 << 5 of
        // value 9 and leave no 1002 child behind. On the second label, width fills value 3 while
        // the undeclared color falls into user-defined attributes.
        assertEquals(8L, label.childAt(0).valueAt(11));
        assertEquals(1L << 5, label.childAt(0).valueAt(9));
        assertEquals(0, label.childAt(0).childrenSize());
        assertEquals(30L, label.childAt(1).valueAt(3));
        assertEquals("color=blue", child(label.childAt(1), 1002).msgAt(0));
    }

    @Test
    public void compilesMenusAndActions() throws Exception {
        String tml = "<TML><page><menuRef name='go'/><menuSeperator/></page>"
                + "<actionItem name='find' action='submit' onSuccess='return' progressBarText='wait'>"
                + "<input name='city'/><input name='zip'/><output name='result'/></actionItem>"
                + "<actionItem name='keep' action='local' onFail='continue'/>"
                + "<complexActionItem name='both'><refAction name='find'/><refAction name='keep'/></complexActionItem>"
                + "<menuItem name='go' text='Go' actionRef='both' pageURL='/next.jsp' trigger='KEY_MENU|KEY_LEFT'/></TML>";

        // With BROWSER_VERSION 1.0 the page node is one level deeper than in the page helper.
        TxNode page = compile(tml, "BROWSER_VERSION", "1.0").childAt(0).childAt(0).childAt(0);
        // Page-level menu references are collected as messages under 900, and a menuSeperator
        // becomes the fixed marker text in their place.
        TxNode refs = child(page, 900);
        assertEquals("go", refs.msgAt(0));
        assertEquals("This_Is_A_Menu_Seperator", refs.msgAt(1));
        TxNode menu = child(page, 88).childAt(0);
        assertEquals(888L, menu.valueAt(0));
        assertEquals("Go", menu.msgAt(1));
        // The menu's first child carries the resolved pageURL and encodes the trigger
        // 'KEY_MENU|KEY_LEFT' as 0x06 in value 1.
        assertEquals(0L, menu.childAt(0).valueAt(0));
        assertEquals(0x06L, menu.childAt(0).valueAt(1));
        assertEquals("http://app/next.jsp", menu.childAt(0).msgAt(0));
        // The complexActionItem expands its refActions in order into the menu's second child, so
        // find comes before keep.
        TxNode find = menu.childAt(1).childAt(0);
        assertEquals(0L, find.valueAt(0));
        assertEquals(3L, find.valueAt(1));
        // For find, the output name comes before the input names in its messages, and
        // progressBarText moves into a 1004 child.
        assertEquals("result", find.msgAt(0));
        assertEquals("city", find.msgAt(1));
        assertEquals("zip", find.msgAt(2));
        assertEquals("wait", child(find, 1004).msgAt(0));
        TxNode keep = menu.childAt(1).childAt(1);
        assertEquals(1L, keep.valueAt(0));
        assertEquals(0L, keep.valueAt(1));

        // Without a version, a menuItem declared before the page still resolves, and its data
        // appears under an 888 child inside the 88 node.
        TxNode oldPage = page("<TML><menuItem name='go' text='Go'/><page><menuRef name='go'/></page></TML>");
        assertEquals("Go", child(child(oldPage, 88), 888).msgAt(1));
    }

    @Test
    public void unknownActionIsPassedOnByName() throws Exception {
        TxNode page = compile("<TML><actionItem name='share' action='facebook.post'/>"
                + "<menuItem name='m' actionRef='share'/></TML>", "BROWSER_VERSION", "1.0").childAt(0).childAt(0).childAt(0);
        TxNode action = child(page, 88).childAt(0).childAt(1).childAt(0);
        // An action name the compiler does not recognise is tagged 10010, and its text is kept
        // verbatim in the 1002 child.
        assertEquals(10010L, action.valueAt(0));
        assertEquals("facebook.post", child(action, 1002).msgAt(0));
    }

    @Test
    public void compilesBeansAndShareData() throws Exception {
        TxNode data = new TxNode();
        data.addValue(7L);
        data.addMsg("seven");
        // The TxNode bean carries data as Base64 text produced by Utility.TxNode2Base64.
        TxNode root = compile("<TML><page><bean name='count' valueType='int' value='42'/></page>"
                + "<bean name='title' value='Hello'/><bean name='node' valueType='TxNode' value='"
                + Utility.TxNode2Base64(data) + "'/><bean name='bad' valueType='int' value='x'/>"
                + "<shareData><bean name='shared' value='s'/></shareData></TML>", "BROWSER_VERSION", "1.0");

        TxNode beans = child(root.childAt(0).childAt(0).childAt(0), 100);
        // The three beans are the page bean count and the top-level title and node. The int bean
        // with value 'x' is dropped and does not appear.
        assertEquals(3, beans.childrenSize());
        assertEquals("count", beans.childAt(0).msgAt(0));
        // The int bean's value is stored as a number, the plain bean's value as a message, and the
        // TxNode bean as a decoded node compared by its toString form.
        assertEquals(42L, beans.childAt(0).childAt(0).valueAt(0));
        assertEquals("title", beans.childAt(1).msgAt(0));
        assertEquals("Hello", beans.childAt(1).childAt(0).msgAt(0));
        assertEquals("node", beans.childAt(2).msgAt(0));
        assertEquals(data.toString(), beans.childAt(2).childAt(0).toString());
        // shareData becomes the second child under the root's first child, tagged 700, and holds
        // its own beans.
        TxNode shareData = root.childAt(0).childAt(1);
        assertEquals(700L, shareData.valueAt(0));
        assertEquals("shared", shareData.childAt(0).msgAt(0));
        assertEquals("s", shareData.childAt(0).childAt(0).msgAt(0));
    }

    @Test
    public void compilesInlineScriptsAndScriptReferences() throws Exception {
        TxNode page = page("<TML><script version='2' type='net'>\n# a comment\n  show(\"a(b\")  \n\nx = 1\n</script>"
                + "<script version='2'>y = 2\nz(\nw = 3</script><script src='/lib/common.fs'/><script src='http://cdn/x.fs'/></TML>");

        // Both inline scripts merge into one 101 node. Its values keep version 2 and value 2 = 1
        // from type 'net', and msg 0 names the fscript language.
        TxNode script = child(page, 101);
        assertEquals(2L, script.valueAt(1));
        assertEquals(1L, script.valueAt(2));
        assertEquals("fscript", script.msgAt(0));
        // Comment lines and blank lines are dropped and surrounding spaces trimmed. A parenthesis
        // inside quotes or an unbalanced "z(" still leaves each source line as its own message.
        assertEquals("show(\"a(b\")", script.msgAt(1));
        assertEquals("x = 1", script.msgAt(2));
        assertEquals("y = 2", script.msgAt(3));
        assertEquals("z(", script.msgAt(4));
        assertEquals("w = 3", script.msgAt(5));
        TxNode refs = child(page, 103);
        // The two src references give three messages in the 103 node. The relative path is
        // resolved against APPLICATION_PATH and the absolute one is kept.
        assertEquals(3, refs.msgsSize());
        assertTrue(refs.toString().contains("http://app/lib/common.fs"));
        assertTrue(refs.toString().contains("http://cdn/x.fs"));
    }

    @Test
    public void compressedScriptLinesAreRestoredFromTheTableOfNames() throws Exception {
        String[] lines = {"total = add(total, 1)", "say(\"total is\", total)", "n = 0x1F"};
        TxNode script = child(page("<TML><script version='3'>" + lines[0] + "\n" + lines[1] + "\n" + lines[2]
                + "</script></TML>", COMPRESS, "true"), 101);

        assertEquals(3L, script.valueAt(1));
        assertEquals("fscript", script.msgAt(0));
        // Under compression each identifier becomes an underscore and an index into the name
        // table: total turns into _0 and add into _1.
        assertEquals("_0 = _1(_0, 1)", script.msgAt(1));
        TxNode names = script.childAt(0);
        // The table holds the four identifiers total, add, say and n. The literal 0x1F and the
        // quoted text are not entered.
        assertEquals(4, names.msgsSize());
        for (int i = 0; i < lines.length; i++) {
            StringBuffer restored = new StringBuffer();
            // Quoted strings match first and are copied unchanged, so an underscore inside them is
            // never looked up. Each other _index is parsed in base 36 and replaced by its table
            // entry.
            java.util.regex.Matcher symbol = java.util.regex.Pattern.compile("\"[^\"]*\"|\\b_([0-9a-z]+)")
                    .matcher(script.msgAt(i + 1));
            while (symbol.find()) {
                String name = symbol.group(1) == null ? symbol.group()
                        : names.msgAt(Integer.parseInt(symbol.group(1), 36));
                // quoteReplacement keeps a $ or backslash in a restored name from being read as a
                // group reference.
                symbol.appendReplacement(restored, java.util.regex.Matcher.quoteReplacement(name));
            }
            // appendTail copies the text after the last match, for example the ", 1)" that ends
            // the first line.
            symbol.appendTail(restored);
            assertEquals(lines[i], restored.toString());
        }
    }

    @Test
    public void luaScriptIsCompiledToBytecode() throws Exception {
        TxNode page = page("<TML><script language='lua'>local x = 40\nreturn x + 2</script></TML>",
                COMPRESS, "true", SCRIPT_TYPE, "lua");

        // With compression and the lua script type, the compiled chunk lands as binary data in a
        // 106 child. The test loads it in binary mode "b" and runs it, so 40 + 2 must give 42.
        TxNode compiled = child(page, 106);
        Globals globals = JsePlatform.standardGlobals();
        assertEquals(42, globals.load(new ByteArrayInputStream(compiled.getBinData()), "s", "b", globals)
                .call().toint());
    }

    @Test
    public void luaSyntaxErrorLeavesTheSourceScript() throws Exception {
        TxNode page = page("<TML><script language='lua'>local = = 1</script></TML>", COMPRESS, "true", SCRIPT_TYPE, "lua");
        // A Lua syntax error produces no 106 node. The script stays as a 101 node with "lua" in
        // msg 0 and the untouched source line.
        TxNode script = child(page, 101);
        assertEquals("lua", script.msgAt(0));
        assertEquals("local = = 1", script.msgAt(1));
    }

    @Test
    public void errorReplacesTheResponse() throws Exception {
        TxNode root = compile("<TML><page><label id='l'>x</label></page><error text='Service down' type='exit'/></TML>");
        TxNode error = root.childAt(0).childAt(0);
        // The error takes the place of the page, so the root's first child holds exactly one node,
        // tagged 2000, with type exit as value 1 and the text in msg 0.
        assertEquals(1, root.childAt(0).childrenSize());
        assertEquals(2000L, error.valueAt(0));
        assertEquals(1L, error.valueAt(1));
        assertEquals("Service down", error.msgAt(0));
    }

    @Test
    public void bundlesPrefetchedPagesByBrowserVersion() throws Exception {
        String tml = "<TML><page id='main'/><bundlepage><TML><page id='first' url='/a.jsp'/></TML>"
                + "<TML><page id='second' url='/b.jsp'/></TML></bundlepage></TML>";

        // Without a version, the bundled pages are nested under an 800 child of the main page,
        // each keeping its id in msg 7.
        TxNode prefetch = child(page(tml), 800);
        assertEquals("first", prefetch.childAt(0).msgAt(7));
        assertEquals("second", prefetch.childAt(1).msgAt(7));

        // With 1.1 the root instead holds a 1231 node with no msg 0. The bundled pages come first
        // and the main page last, carrying 0x100 in value 5.
        TxNode bundle = compile(tml, "BROWSER_VERSION", "1.1").childAt(0).childAt(0);
        assertEquals(1231L, bundle.valueAt(0));
        assertNull(bundle.msgAt(0));
        assertEquals(3, bundle.childrenSize());
        assertEquals("http://app/a.jsp", bundle.childAt(0).msgAt(0));
        assertEquals("main", bundle.childAt(2).msgAt(7));
        assertEquals(0x100L, bundle.childAt(2).valueAt(5));
    }

    @Test
    public void collectsTemporaryImages() throws Exception {
        // Valid image data yields its bytes and a url message. Data that fails to decode leaves a
        // child with no messages.
        TxNode images = child(page("<TML><tempImage url='logo' imagedata='AQID'/><tempImage url='bad' imagedata='*'/></TML>"), 102);
        assertEquals("logo", images.childAt(0).msgAt(0));
        assertArrayEquals(new byte[] {1, 2, 3}, images.childAt(0).getBinData());
        assertEquals(0, images.childAt(1).msgsSize());
    }

    @Test
    public void layoutCarriesCoordinatesFromVersionOneTwo() throws Exception {
        String tml = "<TML><layout width='240' height='320'><uicontrol id='title'>"
                + "<uiattribute key='x'>10</uiattribute><uiattribute key='height'>20</uiattribute>"
                + "<uiattribute key='color'>red</uiattribute></uicontrol></layout></TML>";

        // From 1.2 the layout node is tagged 1040 with the width in value 1. Coordinate
        // uiattributes fill control values, with x in value 1 and height in value 4. Value 2,
        // which nothing sets here, holds -1234.
        TxNode layout = child(compile(tml, "BROWSER_VERSION", "1.2").childAt(0).childAt(0).childAt(0), 104).childAt(0);
        assertEquals(1040L, layout.valueAt(0));
        assertEquals(240L, layout.valueAt(1));
        TxNode control = layout.childAt(0);
        assertEquals("title", control.msgAt(0));
        assertEquals(10L, control.valueAt(1));
        assertEquals(-1234L, control.valueAt(2));
        assertEquals(20L, control.valueAt(4));
        // Only the non-coordinate key color remains as a key/value child.
        assertEquals(1, control.childrenSize());
        assertEquals("color", control.childAt(0).msgAt(0));
        assertEquals("red", control.childAt(0).msgAt(1));

        // At 1.1 the control keeps just one value and all three uiattributes stay as children.
        control = child(compile(tml, "BROWSER_VERSION", "1.1").childAt(0).childAt(0).childAt(0), 104).childAt(0).childAt(0);
        assertEquals(1, control.getValuesCount());
        assertEquals(3, control.childrenSize());

        // Version parts are compared as numbers: 1.10 counts as reaching 1.2 and gets coordinates,
        // while 1.1.9 does not.
        control = child(compile(tml, "BROWSER_VERSION", "1.10").childAt(0).childAt(0).childAt(0), 104).childAt(0).childAt(0);
        assertEquals(10L, control.valueAt(1));
        control = child(compile(tml, "BROWSER_VERSION", "1.1.9").childAt(0).childAt(0).childAt(0), 104).childAt(0).childAt(0);
        assertEquals(1, control.getValuesCount());
    }

    @Test
    public void compilesTables() throws Exception {
        TxNode table = child(page("<TML><table id='t' titles='Name | Age'><tableRow>"
                + "<tableCell cellWidth='50' backgroundColor='#102030' borderStyleTop='dot_line'><label id='n'>Ann</label></tableCell>"
                + "<tableCell><label id='a'>30</label></tableCell></tableRow></table></TML>"), 98).childAt(0);

        // The titles text is split on '|' and trimmed into msgs 1 and 2.
        assertEquals(14L, table.valueAt(0));
        assertEquals("Name", table.msgAt(1));
        assertEquals("Age", table.msgAt(2));
        TxNode row = table.childAt(0);
        assertEquals(144L, row.valueAt(0));
        TxNode cell = row.childAt(0);
        assertEquals(145L, cell.valueAt(0));
        // A cell carries backgroundColor in value 2, borderStyleTop 'dot_line' as 0x02020002 in
        // value 4, and cellWidth in value 5.
        assertEquals(0x102030L, cell.valueAt(2));
        assertEquals(0x02020002L, cell.valueAt(4));
        assertEquals(50L, cell.valueAt(5));
        assertEquals("Ann", cell.childAt(0).msgAt(1));
        assertEquals("30", row.childAt(1).childAt(0).msgAt(1));
    }

    @Test(expected = SAXException.class)
    public void malformedDocumentFails() throws Exception {
        // The unclosed page element makes the parse throw SAXException, which propagates out of
        // compile.
        compile("<TML><page></TML>");
    }
}
