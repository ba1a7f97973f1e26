/*
 * Runs Simple on a store that holds its clip and on one that lacks it, checking the player's state
 * and the error it prints.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.After;
import org.junit.Test;

public class SimpleTest
{
    @After
    public void closeWindow()
    {
        // Each test's Simple.main opens a new frame, so the last one is closed before the next
        // test runs.
        Simple.playerframe.dispose();
    }

    @Test
    public void loadsTheClipAndItsButtonPlaysItToTheEnd() throws Exception
    {
        TestKit.clip(TestKit.store(), "video/ovs_mpg1_1536k.mpi", 300);
        Simple.main(new String[0]);
        assertEquals(4, Simple.player.getState());     // realized

        TestKit.press(TestKit.find(Simple.playerframe, Button.class));
        assertEquals(5, Simple.player.getState());
        TestKit.waitFor(() -> Simple.player.getState() == 7);
        // Play stops at the range end, which is the clip's full 300 ms, and the clock caps the
        // position there.
        assertEquals(300, Simple.player.getPos());
    }

    @Test
    public void aClipThatTheStoreLacksIsReported() throws Exception
    {
        File store = TestKit.store();
        TestKit.clip(store, "video/other.mpi", 300);
        ByteArrayOutputStream out = TestKit.captureOut();
        Simple.main(new String[0]);
        assertTrue(out.toString().contains("Could not load content: "));
        // Player.load sets state 2 before it throws.
        assertEquals(2, Simple.player.getState());     // error
    }
}
