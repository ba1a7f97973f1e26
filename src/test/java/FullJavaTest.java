/*
 * Opens fullJava.html in Navigator over three blank clips and drives the applet's buttons and
 * checkboxes, reading the plug-in's state, length and position. One page, opened once, serves
 * every test, so each test sets the session it starts from and clears the checkboxes it sets.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import netscape.javascript.JSObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class FullJavaTest
{
    /**
     * Milliseconds each clip plays; they differ, so getLength tells which clip loaded.
     */
    static final long LENGTHS[] = { 1500, 600, 800 };   // movie1..3
    static fullJava app;
    static JSObject document;
    static OviPlayer ovi;

    @BeforeClass
    public static void openPage() throws Exception
    {
        File store = TestKit.store();
        TestKit.clip(store, "video/ovs_mpg1_1536k.mpi", LENGTHS[0]);
        TestKit.clip(store, "video/ovs_mpg1_1536k_2.mpi", LENGTHS[1]);
        TestKit.clip(store, "video/ovs_mpg1_1536k_3.mpi", LENGTHS[2]);
        Navigator.main(new String[] { "src/main/html/fullJava.html" });
        app = TestKit.find(fullJava.class);
        // Navigator stores each embed's plug-in in the shared document under the embed's name,
        // here ovi.
        document = (JSObject) JSObject.getWindow(app).getMember("document");
        ovi = (OviPlayer) document.getMember("ovi");
    }

    @Test
    public void playsPausesSeeksLoadsAndCloses() throws Exception
    {
        app.session = 2;
        TestKit.click(app.btnLoad);                      // wraps to movie1
        assertEquals(LENGTHS[0], ovi.getLength());
        // Player's states: 1 initialized, 4 realized, 5 playing, 6 paused.
        assertEquals(4, ovi.getState());
        TestKit.click(app.btnPlay);
        assertEquals(5, ovi.getState());
        TestKit.click(app.btnPlay);
        assertEquals(6, ovi.getState());
        assertEquals("Resume", app.btnPlay.getLabel());
        TestKit.click(app.btnPlay);
        assertEquals(5, ovi.getState());
        assertEquals("Pause", app.btnPlay.getLabel());

        TestKit.click(app.btnRwd);                       // pauses at the start
        assertEquals(0, ovi.getPos());
        TestKit.click(app.btnFwd);
        // 150 ms is a tenth of movie1's 1500 ms.
        assertEquals(150, ovi.getPos());
        TestKit.click(app.btnRwd);
        assertEquals(0, ovi.getPos());
        TestKit.click(app.btnPlay);
        TestKit.waitFor(() -> app.counter.getText().equals("   00:00:01"));

        TestKit.click(app.ckStart);
        app.ckStart.setState(true);                      // as its peer does after the click
        TestKit.click(app.btnLoad);
        assertEquals(LENGTHS[1], ovi.getLength());
        // With autostart checked, Player.load plays the clip at once, so movie2 is already
        // playing.
        assertEquals(5, ovi.getState());
        TestKit.click(app.btnClose);
        assertEquals(1, ovi.getState());
        TestKit.click(app.ckStart);
        app.ckStart.setState(false);
    }

    @Test
    public void aClipThatEndsLoadsTheNextUnlessLooping() throws Exception
    {
        app.session = 0;
        TestKit.click(app.btnLoad);                      // movie2
        TestKit.click(app.btnPlay);
        // Once movie2's 600 ms are played, OviPlugin calls the applet's onStop. The wait expects
        // movie3 loaded and realized but not yet playing.
        TestKit.waitFor(() -> app.session == 2 && ovi.getState() == 4);
        assertEquals(LENGTHS[2], ovi.getLength());

        TestKit.click(app.ckLoop);
        app.ckLoop.setState(true);
        TestKit.click(app.btnPlay);
        // While looping, Player.tick sends the position back to the range start instead of ending
        // the clip. So 700 ms past movie3's length it is still playing and session stays 2.
        Thread.sleep(LENGTHS[2] + 700);
        assertEquals(2, app.session);
        assertEquals(5, ovi.getState());
        TestKit.click(app.ckLoop);
        app.ckLoop.setState(false);
    }

    @Test
    public void aClickWithoutThePlugInDoesNothing() throws Exception
    {
        String label = app.btnPlay.getLabel();
        // With no ovi member the page acts as if it had no plug-in; the finally block puts the
        // plug-in back for the other tests.
        document.setMember("ovi", null);
        try {
            TestKit.click(app.btnPlay);
        } finally {
            document.setMember("ovi", ovi);
        }
        assertEquals(label, app.btnPlay.getLabel());
    }
}
