package oracle.ovc;

/*
    Stand-in for the OVC library's StmOpts: how Player.load() plays a clip.
    Null m_playFrom / m_playTo mean the whole clip.
*/
public class StmOpts
{
    public boolean m_loop;
    public boolean m_autoStart;
    public StmPos  m_playFrom;
    public StmPos  m_playTo;
}
