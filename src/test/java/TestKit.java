import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/*
    What the tests share: a clip store of their own, what the programs
    print, their windows, clicks, and waiting on the player's clock.
*/
class TestKit
{
    // MouseEvent's set-up asks the toolkit, which may wait on it for the pointer
    // that enters a new window: set it up before any window opens
    static {
        MouseEvent.getMouseModifiersText(0);
    }

    // a new folder as the clip store
    static File store() throws Exception
    {
        File store = Files.createTempDirectory("mds").toFile();
        // Content reads ovc.mds on every call, so the players use the store made last.
        System.setProperty("ovc.mds", store.getPath());
        return store;
    }

    // a blank clip that plays for ms milliseconds
    static void clip(File store, String name, long ms) throws Exception
    {
        File file = new File(store, name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // At 192 bytes a millisecond (1536 kbit/s), 300 ms gives 57600 bytes; setLength sizes
            // the file without writing it.
            f.setLength(ms * 192);
        }
    }

    static ByteArrayOutputStream captureOut()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        return out;
    }

    static <T> T find(Class<T> type)
    {
        T found = null;
        // The first frame that holds a match wins, and null comes back if none does.
        for (Frame frame : Frame.getFrames())
            if (found == null)
                found = find(frame, type);
        return found;
    }

    static <T> T find(Container container, Class<T> type)
    {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            // Depth first: a match inside an earlier component beats a later sibling.
            T found = (c instanceof Container) ? find((Container) c, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    // the player UI's button, as its peer tells a click
    static void press(Button button) throws Exception
    {
        EventQueue.invokeAndWait(() -> button.dispatchEvent(
            new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
    }

    // a click on an applet's Button or Checkbox, as the screen gives its release
    static void click(Component c) throws Exception
    {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c,
            MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
    }

    static void waitFor(BooleanSupplier condition) throws Exception
    {
        // Up to 100 polls 50 ms apart, about five seconds, and then the test fails if the
        // condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }
}
