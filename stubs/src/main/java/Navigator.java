import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import netscape.javascript.JSObject;

/*
    Stand-in for the browser (Netscape Navigator) that held the sample
    pages: it runs a page's <embed> plug-ins as OviPlugin and its <applet>
    in one Frame, joined through LiveConnect (JSObject), and, as Netscape's
    JVM did, hands the applet a JDK 1.0 MOUSE_UP for a click on its Buttons
    and Checkboxes.
*/
public class Navigator extends HTMLEditorKit.ParserCallback implements AppletStub
{
    URL                 m_page;
    Vector<AttributeSet> m_embeds = new Vector<>();
    AttributeSet        m_applet;
    Map<String, String> m_params = new HashMap<>();

    public static void main(String args[]) throws Exception
    {
        Navigator nav = new Navigator();
        nav.m_page = new File(args[0]).toURI().toURL();
        try (Reader in = new FileReader(args[0])) {
            new ParserDelegator().parse(in, nav, true);
        }

        Frame frame = new Frame(args[0]);
        Panel plugins = new Panel(new GridLayout(0, 1));
        JSObject document = new JSObject();
        for (AttributeSet embed : nav.m_embeds) {
            OviPlugin plugin = new OviPlugin();
            plugin.load((String) embed.getAttribute(HTML.Attribute.SRC));
            document.setMember((String) embed.getAttribute(HTML.Attribute.NAME), plugin);
            Component ui = plugin.getPlayerUI();
            ui.setPreferredSize(size(embed));
            plugins.add(ui);
        }

        String code = (String) nav.m_applet.getAttribute(HTML.Attribute.CODE);
        Applet applet = (Applet) Class.forName(code.replaceFirst("\\.class$", ""))
                                      .getDeclaredConstructor().newInstance();
        applet.setStub(nav);
        applet.setPreferredSize(size(nav.m_applet));
        JSObject.getWindow(applet).setMember("document", document);

        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            Component c = (Component) e.getSource();
            if (e.getID() == MouseEvent.MOUSE_RELEASED && applet.isAncestorOf(c)
                && (c instanceof Button || c instanceof Checkbox)) {
                MouseEvent me = (MouseEvent) e;
                c.postEvent(new Event(c, me.getWhen(), Event.MOUSE_UP,
                                      me.getX(), me.getY(), 0, 0));
            }
        }, AWTEvent.MOUSE_EVENT_MASK);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });

        applet.init();
        frame.add("Center", plugins);
        frame.add("South", applet);
        frame.pack();
        frame.setVisible(true);
        applet.start();
    }

    static Dimension size(AttributeSet tag)
    {
        Object w = tag.getAttribute(HTML.Attribute.WIDTH);
        Object h = tag.getAttribute(HTML.Attribute.HEIGHT);
        return (w == null || h == null) ? null
             : new Dimension(Integer.parseInt((String) w), Integer.parseInt((String) h));
    }

    // the page
    public void handleStartTag(HTML.Tag tag, MutableAttributeSet a, int pos)
    {
        if (tag == HTML.Tag.APPLET)
            m_applet = a.copyAttributes();
    }

    public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet a, int pos)
    {
        if (tag == HTML.Tag.PARAM)
            m_params.put(((String) a.getAttribute(HTML.Attribute.NAME)).toLowerCase(),
                         (String) a.getAttribute(HTML.Attribute.VALUE));
        else if (tag.toString().equals("embed"))
            m_embeds.add(a.copyAttributes());
    }

    // AppletStub
    public boolean isActive() { return true; }

    public URL getDocumentBase() { return m_page; }

    /**
     * Gives the page's own URL, where a browser's applet stub gives the URL of the folder the
     * applet's code comes from.
     */
    public URL getCodeBase() { return m_page; }

    public String getParameter(String name) { return m_params.get(name.toLowerCase()); }

    /**
     * There is no applet context in this stub, whereas a browser hands the applet one for its
     * page.
     */
    public AppletContext getAppletContext() { return null; }

    /**
     * Ignores the applet's request to resize, which a browser may act on by changing the applet's
     * area.
     */
    public void appletResize(int width, int height) {}
}
