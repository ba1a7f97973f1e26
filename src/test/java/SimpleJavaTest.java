/*
 * Opens simpleJava.html in Navigator and checks each button against the plug-in's state. It then
 * checks that, with no plug-in in the page, a click leaves the applet's ovi null.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import netscape.javascript.JSObject;

import org.junit.Test;

public class SimpleJavaTest
{
    @Test
    public void playsPausesResumesAndCloses() throws Exception
    {
        // 2000 ms keeps the clip from ending while the buttons are clicked.
        TestKit.clip(TestKit.store(), "video/ovs_mpg1_1536k.mpi", 2000);
        Navigator.main(new String[] { "src/main/html/simpleJava.html" });
        simpleJava app = TestKit.find(simpleJava.class);

        TestKit.click(app.btnPlay);
        assertEquals(5, app.ovi.getState());
        TestKit.click(app.btnPause);
        assertEquals(6, app.ovi.getState());
        TestKit.click(app.btnPlay);
        assertEquals(5, app.ovi.getState());
        TestKit.click(app.btnClose);
        assertEquals(1, app.ovi.getState());

        // a page without the plug-in: a click does nothing
        JSObject document = (JSObject) JSObject.getWindow(app).getMember("document");
        document.setMember("ovi", null);
        TestKit.click(app.btnPlay);
        assertNull(app.ovi);
    }
}
