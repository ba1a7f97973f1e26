package oracle.ovc;

/*
    Stand-in for the OVC library's StmInfo: one clip that the server holds.
*/
public class StmInfo
{
    public String m_url;
}
