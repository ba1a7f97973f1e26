package oracle.ovc;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.io.File;
import java.util.Vector;

/*
    Stand-in for the OVC library's Player and the stream that the video
    server sends it: it plays a clip of the store (see Content) against
    a real clock, a clip lasting as long as its file takes at 1536 kbit/s.
    The states are those of OviPlayer's ST_ constants.
*/
public class Player
{
    static final String STATES[] = { "uninitialized", "initialized", "error",
        "prepared", "realized", "playing", "paused", "end of stream" };
    static final int BYTES_PER_MS = 192;     // 1536 kbit/s
    static final int NOT_FOUND = 404;        // the server holds no such clip

    Vector<PlayerListener> m_listeners = new Vector<>();
    javax.swing.Timer m_clock = new javax.swing.Timer(50, e -> tick());
    StmOpts         m_opts;
    String          m_url = "";
    int             m_state = 1;
    long            m_length, m_from, m_to, m_pos, m_last;
    Label           m_label;
    Button          m_button;
    Panel           m_ui;

    Player()
    {
        m_last = System.currentTimeMillis();
        m_clock.start();
    }

    public synchronized void addListener(PlayerListener listener) throws PlayerException
    {
        m_listeners.addElement(listener);
    }

    public synchronized void load(String url, StmOpts opts) throws PlayerException
    {
        File file = Content.file(url);
        m_url = url;
        m_length = m_pos = 0;
        if (file == null || !file.isFile()) {
            setState(2);
            for (PlayerListener l : new Vector<>(m_listeners))
                l.error(NOT_FOUND, "no such clip: " + url);
            throw new PlayerException("no such clip: " + url);
        }
        m_opts = (opts != null) ? opts : new StmOpts();
        m_length = file.length() / BYTES_PER_MS;
        setState(3);
        m_from = m_pos = at(m_opts.m_playFrom, 0);
        m_to = at(m_opts.m_playTo, m_length);
        setState(4);
        if (m_opts.m_autoStart)
            play(m_from, m_to);
    }

    public synchronized void unload()
    {
        m_url = "";
        m_length = m_pos = 0;
        setState(1);
    }

    public synchronized void term() throws PlayerException
    {
        m_clock.stop();
        setState(0);
    }

    public synchronized boolean play(long from, long to)
    {
        if (m_state < 3)
            return false;
        m_from = m_pos = clamp(from);
        m_to = clamp(to);
        setState(5);
        return true;
    }

    public synchronized boolean pause()
    {
        if (m_state != 4 && m_state != 5)
            return false;
        setState(6);
        return true;
    }

    public synchronized boolean resume()
    {
        if (m_state != 6)
            return false;
        setState(5);
        return true;
    }

    public synchronized boolean stop()
    {
        if (m_state < 3)
            return false;
        m_pos = m_from;
        setState(4);
        return true;
    }

    public synchronized boolean setPos(long pos)
    {
        if (m_state < 3)
            return false;
        m_pos = clamp(pos);
        refresh();
        return true;
    }

    public synchronized long getPos() { return m_pos; }

    public synchronized long getLength() { return m_length; }

    public synchronized int getState() { return m_state; }

    /*
        The player's own control: the clip, its state and position,
        and a button that plays, pauses and resumes it.
    */
    public synchronized Component getPlayerUI() throws PlayerException
    {
        if (m_ui == null) {
            m_ui = new Panel(new BorderLayout());
            m_label = new Label();
            m_button = new Button();
            m_button.addActionListener(e -> press());
            m_ui.add("Center", m_label);
            m_ui.add("South", m_button);
            refresh();
        }
        return m_ui;
    }

    synchronized void press()
    {
        if (m_state == 5)
            pause();
        else if (m_state == 6)
            resume();
        else if (m_state == 4 || m_state == 7)
            play(m_from, m_to);
    }

    // the clock: runs the position on while playing, to the end of the range
    synchronized void tick()
    {
        long now = System.currentTimeMillis();
        if (m_state == 5) {
            m_pos = Math.min(m_pos + now - m_last, m_to);
            if (m_pos >= m_to) {
                // each pass ends the stream; a loop then plays the range again
                for (PlayerListener l : new Vector<>(m_listeners))
                    l.endOfStream();
                if (m_opts.m_loop)
                    m_pos = m_from;
                else
                    setState(7);
            }
        }
        m_last = now;
        refresh();
    }

    void setState(int state)
    {
        m_state = state;
        refresh();
        for (PlayerListener l : new Vector<>(m_listeners))
            l.stateChange(state);
    }

    void refresh()
    {
        if (m_label == null)
            return;
        m_label.setText(m_url + "  " + STATES[m_state] + "  "
                        + time(m_pos) + "/" + time(m_length));
        m_button.setLabel(m_state == 5 ? "Pause" : m_state == 6 ? "Resume" : "Play");
    }

    static String time(long ms)
    {
        return String.format("%d:%04.1f", ms / 60000, (ms % 60000) / 1000.0);
    }

    long at(StmPos pos, long dflt)
    {
        return (pos == null) ? dflt : clamp(pos.m_ms < 0 ? m_length : pos.m_ms);
    }

    long clamp(long pos)
    {
        return Math.max(0, Math.min(pos, m_length));
    }
}
