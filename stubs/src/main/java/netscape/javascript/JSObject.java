package netscape.javascript;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;

/*
    Stand-in for LiveConnect's JSObject: the browser page's objects with
    their members as plain Java; one page a JVM, whose window the browser
    stand-in (Navigator) fills.
*/
public class JSObject
{
    static final JSObject s_window = new JSObject();

    Map<String, Object> m_members = new HashMap<>();

    public static JSObject getWindow(Applet applet)
    {
        // The applet is ignored and every applet shares one window, where LiveConnect gives the
        // window of the applet's page.
        return s_window;
    }

    public Object getMember(String name)
    {
        return m_members.get(name);
    }

    public void setMember(String name, Object value)
    {
        m_members.put(name, value);
    }
}
