/*
 * Starts one embedded Jetty server with the JSP servlet before all tests and stops it after them;
 * every test shares that static server. Pages are served from the main and test webapp folders,
 * and the taglib descriptor is read from the build output, so the build must have copied it there
 * first. render fetches a page over loopback and requires status 200. The tests check the printed
 * TML text, the attribute escaping and the blocks that are dropped or kept, and one test feeds the
 * output through TmlCompiler and checks the resulting tree.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.tagcontainer.TmlCompiler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Scanner;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.jsp.JettyJspServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders JSP pages with the taglib in Jetty's JSP engine, on a loopback port.
 */
public class TmlTaglibTest {

    private static Server server;

    @BeforeClass
    public static void startJetty() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the operating system choose a free port; render reads the port that was
        // actually bound from the connector after start.
        connector.setPort(0);
        server.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        // The relative paths resolve against the working directory, so the tests must run from the
        // module folder.
        context.setBaseResource(new ResourceCollection(Resource.newResource("src/main/webapp"),
                Resource.newResource("src/test/webapp")));
        // Jasper writes the servlets it generates from the pages into this scratch directory,
        // given under the servlet spec's temp dir attribute.
        context.setAttribute("javax.servlet.context.tempdir", Files.createTempDirectory("jsp").toFile());
        // Points the JSP engine at the built tml.tld directly instead of leaving it to find the
        // descriptor by scanning.
        context.setAttribute("org.eclipse.jetty.tlds",
                Collections.singleton(new File("target/classes/META-INF/tml.tld").toURI().toURL()));
        // Jasper creates tag handler instances through the InstanceManager it finds under this
        // attribute.
        context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        // Registered as a bean so that the Jasper initializer runs when the context starts.
        context.addBean(new ServletContextHandler.Initializer(context, new JettyJasperInitializer()), true);
        // This loader has no URLs of its own, so every class lookup goes to the test's class
        // loader; it exists because Jasper expects a URLClassLoader when it builds its compile
        // classpath.
        context.setClassLoader(new URLClassLoader(new URL[0], TmlTaglibTest.class.getClassLoader()));
        ServletHolder jsp = new ServletHolder("jsp", JettyJspServlet.class);
        // A non-negative init order loads the JSP servlet at startup rather than on the first
        // request.
        jsp.setInitOrder(0);
        context.addServlet(jsp, "*.jsp");
        server.setHandler(context);
        server.start();
    }

    @AfterClass
    public static void stopJetty() throws Exception {
        server.stop();
    }

    private static String render(String page) throws Exception {
        // Only one connector is added, so it sits at index 0.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + page).openConnection();
        // Checks the status before the body is read, so an error page fails here with its status
        // code.
        assertEquals(200, connection.getResponseCode());
        InputStream in = connection.getInputStream();
        try {
            // With "\A" as the delimiter the whole stream is one token; an empty body makes next()
            // throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    @Test
    public void examplePagePrintsItsTmlDocument() throws Exception {
        String tml = render("/index.jsp");
        assertTrue(tml, tml.startsWith("<TML >"));
        assertTrue(tml, tml.contains("<page id=\"home\" type=\"net\" url=\"/home.jsp\" >"));
        assertTrue(tml, tml.contains("<label id=\"greeting\" fontColor=\"#0000ff\" align=\"left|top\" >"));
        assertTrue(tml, tml.contains("<menuItem name=\"go\" text=\"Go\" pageURL=\"/results.jsp\" >"
                + "<bean name=\"count\" valueType=\"int\" value=\"3\" /></menuItem>"));
        assertTrue(tml, tml.trim().endsWith("</TML>"));
    }

    @Test
    public void featureOffSkipsBlockAndScript() throws Exception {
        String tml = render("/index.jsp");
        assertTrue(tml, tml.contains("onLoad()"));
        // These assertions require that the guarded label and the guarded script do not appear,
        // while onLoad() outside the guard still does.
        assertFalse(tml, tml.contains("betaNews"));
        assertFalse(tml, tml.contains("betaOnly()"));
    }

    @Test
    public void withoutFeatureManagerBlockAndScriptPrint() throws Exception {
        String tml = render("/plain.jsp");
        assertTrue(tml, tml.contains("<label id=\"betaNews\" >"));
        assertTrue(tml, tml.contains("<script version=\"2\" >"));
        assertTrue(tml, tml.contains("betaOnly()"));
        // The expected text shows &, ", < and > in attribute values written as entities.
        assertTrue(tml, tml.contains("<checkBoxItem text=\"a &amp; b\" selected=\"true\" value=\"7\" />"));
        assertTrue(tml, tml.contains("<listBox title=\"Say &quot;hi&quot; &lt;now&gt;\" type=\"menu\" >"));
        assertTrue(tml, tml.contains("<button text=\"A&amp;B &quot;go&quot;\" imageClick=\"/on.png\" >"));
    }

    @Test
    public void renderedDocumentCompiles() throws Exception {
        // Empty APPLICATION_PATH, so no prefix is expected on page URLs.
        HashMap settings = new HashMap();
        settings.put("BROWSER_VERSION", "1.0");
        settings.put("APPLICATION_PATH", "");
        TxNode root = TmlCompiler.compile(new ByteArrayInputStream(render("/index.jsp").getBytes("UTF-8")),
                "/index.jsp", settings);
        // The page node sits three first-child levels below the root; its child at index 2 is
        // expected to hold the controls, with 98 as its first value and exactly one child, the
        // greeting label, whose id and text are its first two messages.
        TxNode page = root.childAt(0).childAt(0).childAt(0);
        TxNode controls = page.childAt(2);
        assertEquals(98L, controls.valueAt(0));
        assertEquals("greeting", controls.childAt(0).msgAt(0));
        assertEquals("Hello from JSP", controls.childAt(0).msgAt(1));
        assertEquals(1, controls.childrenSize());
    }
}
