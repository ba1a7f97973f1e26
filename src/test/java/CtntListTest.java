/*
 * Runs CtntList over a clip store of its own. Through the Choice it shows and the lines it prints,
 * it checks that every clip is listed, that picking one reloads the player, and that a clip gone
 * from the store is reported.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;

public class CtntListTest
{
    // more clips than one page of the query
    @Test
    public void listsEveryClipLoadsTheChosenOneAndReportsAFailedLoad() throws Exception
    {
        File store = TestKit.store();
        // Zero-padded names sort in number order, so c12 comes last. 200 ms makes each file 38400
        // bytes, which Player reads back as 200 ms.
        for (int i = 1; i <= 12; i++)
            TestKit.clip(store, String.format("video/c%02d.mpi", i), 200);
        ByteArrayOutputStream out = TestKit.captureOut();
        CtntList.main(new String[0]);

        Choice choice = TestKit.find(Choice.class);
        assertEquals(12, choice.getItemCount());
        assertEquals("/mds/video/c12.mpi", choice.getItem(11));
        assertTrue(out.toString().contains("state change: prepared -> realized"));

        TestKit.press(TestKit.find(Button.class));
        TestKit.waitFor(() -> out.toString().contains("end of stream reached"));

        // Index 5 is c06. The expected lines follow Player.unload setting state 1, then
        // Player.load setting states 3 and 4.
        choose(choice, 5);
        assertTrue(out.toString().contains("loading: /mds/video/c06.mpi\n"
            + "state change: playing -> initialized\n"
            + "state change: initialized -> prepared\n"
            + "state change: prepared -> realized\n"));

        new File(store, "video/c12.mpi").delete();
        choose(choice, 11);
        assertTrue(out.toString().contains("OVC-404: no such clip: /mds/video/c12.mpi"));
        assertTrue(out.toString().contains("Could not load content: "));
    }

    /**
     * Choice.select fires no ItemEvent by itself, so one is dispatched on the event thread, and
     * invokeAndWait returns only once the listeners are done.
     */
    static void choose(Choice choice, int index) throws Exception
    {
        EventQueue.invokeAndWait(() -> {
            choice.select(index);
            choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED,
                                               choice.getItem(index), ItemEvent.SELECTED));
        });
    }
}
