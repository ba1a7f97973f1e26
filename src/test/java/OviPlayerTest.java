/*
 * Checks how OviPlayer.timeToLong reads clock times, keywords, plain numbers and bad input.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OviPlayerTest
{
    @Test
    public void timeToLongReadsEachForm()
    {
        OviPlayer ovi = new OviPlayer();
        // 1 h, 2 min and 3 s make 3723000 ms, and the last field, 45, adds 450.
        assertEquals(3723450, ovi.timeToLong("01:02:03:45"));
        assertEquals(-4, ovi.timeToLong("Beginning"));
        assertEquals(-5, ovi.timeToLong("end"));
        assertEquals(-6, ovi.timeToLong("current"));
        assertEquals(-7, ovi.timeToLong("default"));
        assertEquals(-7, ovi.timeToLong(null));
        assertEquals(2500, ovi.timeToLong("2500"));
        assertEquals(0, ovi.timeToLong("soon"));
    }
}
