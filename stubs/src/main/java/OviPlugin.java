import java.awt.Component;

import oracle.ovc.Player;
import oracle.ovc.PlayerException;
import oracle.ovc.PlayerFactory;
import oracle.ovc.PlayerListener;
import oracle.ovc.StmOpts;

/*
    Stand-in for the OVC player plug-in's native code: OviPlayer's native
    methods, run on an oracle.ovc Player. While a clip plays it tells the
    observer that advise() registered the position a few times a second,
    and onStop() when a clip ends without looping.
*/
public class OviPlugin extends OviPlayer implements PlayerListener
{
    Player      m_player;
    StmOpts     m_opts = new StmOpts();
    int         m_vol;

    public OviPlugin() throws PlayerException
    {
        m_player = PlayerFactory.getPlayer();
        m_player.addListener(this);
        new javax.swing.Timer(250, e -> tellPosition()).start();
    }

    void tellPosition()
    {
        if (getState() == ST_PLAYING && getObserver() != null)
            getObserver().onPositionChange((int) getPos());
    }

    // the player UI, that the browser shows where the embed stands
    public Component getPlayerUI() throws PlayerException
    {
        return m_player.getPlayerUI();
    }

    // PlayerListener: a clip that ends without looping stops
    public void stateChange(int newState)
    {
        if (newState == ST_EOS && getObserver() != null)
            getObserver().onStop();
    }

    // a failed load() answers false
    public void error(int code, String message) {}

    public void endOfStream() {}

    // nothing to act on here: no network to time out, no pop-up menu,
    // no full screen, and events go out as they happen
    public void setTimeOut(int ms) {}

    public void setPopupMenu(boolean flag) {}

    public void setFullScreen(boolean flag) {}

    public void processEvents() {}

    public void setAutoStart(boolean flag) { m_opts.m_autoStart = flag; }

    // the player reads it when the range ends, so it acts on the clip playing
    public void setLoop(boolean flag) { m_opts.m_loop = flag; }

    public boolean load(String url)
    {
        try {
            m_player.load(url, m_opts);
            return true;
        }
        catch (PlayerException pe) {
            return false;
        }
    }

    public boolean unload()
    {
        m_player.unload();
        return true;
    }

    // a time of timeToLong's: -4 beginning, -5 end, -6 current, -7 default
    long at(long time, long dflt)
    {
        return time == -4 ? 0 : time == -5 ? getLength() : time == -6 ? getPos()
             : time == -7 ? dflt : time;
    }

    boolean play2(long from, long to)
    {
        return m_player.play(at(from, getPos()), at(to, getLength()));
    }

    public boolean pause() { return m_player.pause(); }

    public boolean resume() { return m_player.resume(); }

    public boolean stop() { return m_player.stop(); }

    public boolean rewind() { return setPos(0); }

    public boolean forward() { return setPos(getLength()); }

    public boolean setPos(long pos) { return m_player.setPos(pos); }

    public int getLength() { return (int) m_player.getLength(); }

    public int getState() { return m_player.getState(); }

    public long getPos() { return m_player.getPos(); }

    public long getMinPos() { return 0; }

    public long getMaxPos() { return getLength(); }

    public int getVol() { return m_vol; }

    public void setVol(int vol) { m_vol = vol; }
}
