/*
 * Declares the Java side of a browser plug-in. Most playback controls are native methods, while
 * the Java code holds one observer and turns time strings into the long positions that play2
 * takes. The ST_ constants name the state numbers that callers compare with getState. Both play
 * overloads pass their range through timeToLong into play2.
 */
import netscape.plugin.Plugin;

/** Interface to OVC Player
 */

public class OviPlayer extends Plugin {

    public static final int ST_UNINIT = 0;
    public static final int ST_INIT = 1;
    public static final int ST_ERROR = 2;
    public static final int ST_PREPARED = 3;
    public static final int ST_REALIZED = 4;
    public static final int ST_PLAYING = 5;
    public static final int ST_PAUSED = 6;
    public static final int ST_EOS = 7;

    /**
     * Static, so every OviPlayer instance shares one observer.
     */
    public static OviObserver observer;

    public OviObserver getObserver() {
        return observer;
    }

    /**
     * The first call wins: it stores the observer and returns true. Later calls return false and
     * keep the stored observer.
     */
    public boolean advise(OviObserver observer) {
        if (OviPlayer.observer == null) {
            OviPlayer.observer = observer;
            return true;
        }
        else
            return false;
    }

    public native void setTimeOut(int ms);

    public native void setAutoStart(boolean flag);

    public native void setLoop(boolean flag);

    public native void setPopupMenu(boolean flag);

    public native boolean load(String url);

    public native boolean unload();

    /**
     * Keywords are matched ignoring case and map to negative codes: -7 for null or "default", -4
     * for "beginning", -5 for "end" and -6 for "current". Any other input is read as "hh:mm:ss:ff"
     * or as a plain millisecond count.
     */
    public long timeToLong(String time) {
        long millisecs = 0;
        if (time == null || time.equalsIgnoreCase("default"))
            return -7;
        if (time.equalsIgnoreCase("beginning")) {
            return -4;
        }
        if (time.equalsIgnoreCase("end")) {
            return -5;
        }
        if (time.equalsIgnoreCase("current")) {
            return -6;
        }
        // hh:mm:ss:ff, where ff is hundredths of a second
        if (time.length() == 11 && time.indexOf(":") != -1) {
            // Fields are read at fixed offsets, and only the length of 11 and the presence of a
            // colon are checked. For example, "00:01:30:50" gives 60000 + 30000 + 500 = 90500. A
            // non-numeric field throws NumberFormatException out of this method.
            String hr = time.substring(0, 2);
            String min = time.substring(3, 5);
            String sec = time.substring(6, 8);
            String frac = time.substring(9, 11);
            millisecs = millisecs
                        + 3600000 * Integer.parseInt(hr)
                        + 60000 * Integer.parseInt(min)
                        + 1000 * Integer.parseInt(sec)
                        + 10 * Integer.parseInt(frac);
        }
        else {
            try {
                // Any other string is taken as milliseconds, so "1500" gives 1500, while an
                // unparseable string gives 0.
                millisecs = millisecs + Integer.parseInt(time);
            } catch (NumberFormatException e) {
            }
        }
        return millisecs;
    }

    public boolean play() {
        // Through timeToLong this becomes play2(-4, -5).
        return play("beginning", "end");
    }

    public boolean play(String from, String to)
    {
        return play2(timeToLong(from), timeToLong(to));
    }

    public native boolean pause();

    public native boolean resume();

    public native boolean stop();

    public native boolean rewind();

    public native boolean forward();

    public native boolean setPos(long pos);

    public native int getLength();

    public native int getState();

    public native long getPos();

    public native long getMinPos();

    public native long getMaxPos();

    public native int getVol();

    public native void setVol(int vol);

    public native void  processEvents();

    public native void  setFullScreen(boolean flag);

    native boolean play2(long from, long to);
}
