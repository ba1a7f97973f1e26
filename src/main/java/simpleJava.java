import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;

import netscape.javascript.JSObject;

    /** Simple Java example
     *
     */

public class simpleJava extends Applet {

    /* Parameters */

    private String m_plgname = "";  // name of the plug-in

    Button    btnPlay;
    Button    btnPause;
    Button    btnClose;

    JSObject  document;
    JSObject  window;
    OviPlayer ovi;

    public void init() {
        String param;          

        /* Get parameters */
        param=getParameter( "pluginName" );
        // The parameter here is "pluginName". Without it the name stays "" and no member is found.
        if ( param != null )
            m_plgname = param;

        /* Initialize graphic display */
        resize(320, 30);
        setBackground(Color.white);

        btnPlay   = new Button("Play");
        btnPause  = new Button("Pause");
        btnClose  = new Button("Close");

        add( btnPlay );
        add( btnPause );
        add( btnClose );
    }

    public void start() {}

    public void stop() {}

    public void destroy() {

        // No need to do this, but ...
        ovi = null;
        document = null;
        window = null;
        System.gc();
    }

    /**
     * The plug-in is looked up afresh on every click. If none is found, false lets the event pass
     * on.
     */
    public boolean mouseUp(Event evt, int x, int y) {

        // Connect to control
        ovi  = getPlugin();
        if ( ovi == null )
            return false;

        boolean handled = false;

        // Play button
        if ( evt.target == btnPlay ) {

            // Realized means loaded but not started, so play runs from beginning to end. Any other
            // state is sent resume.
            if (ovi.getState() == OviPlayer.ST_REALIZED)  // Realized
                ovi.play();
            else
                ovi.resume();

            handled = true;
        }

        // Pause button
        if ( evt.target == btnPause ) {

            ovi.pause();
            handled = true;
        }

        // Close button
        if ( evt.target == btnClose ) {

            ovi.unload();
            handled = true;
        }

        return handled;
    }

    // Get the Plugin object
    public OviPlayer    getPlugin() {
        OviPlayer plugin = null;

        // Fields are cleared first, so a failed lookup returns null with all three left null.
        ovi = null;
        document = null;
        window = null;
        System.gc();

        try { 
            // Get JSObject representing the browser window
            // <this> is the applet
            window = JSObject.getWindow(this);  
        } catch (NullPointerException e ) {
            System.out.println("getWindow() failed in getPlugin()..." );
        }

        // Get JSObject representing the HTML document
        if ( window != null )
            try {
                document = (JSObject) window.getMember("document");
            } catch (NullPointerException e ) {
                System.out.println("getMember() failed in getPlugin()..." );
            }

        // If document is valid (known), return plugin object,
        // else return <null>.
        if (document != null ) {
            try {
                // The plug-in is the document member named by the pluginName parameter.
                plugin = (OviPlayer)document.getMember(m_plgname);
            } catch (NullPointerException e ) {
                System.out.println("unable to grab plugin");
            }
        } else {
            System.out.println("Document null in getPlugin()...\n" );
        }

        return plugin;
    }
}
