package oracle.ovc;

/*
    Stand-in for the OVC library's StmPos: a position in a clip,
    "beginning", "end" or a number of milliseconds.
*/
public class StmPos
{
    long m_ms;      // -1 for the end of the clip

    public static StmPos fromString(String pos)
    {
        StmPos p = new StmPos();
        p.m_ms = pos.equals("beginning") ? 0
               : pos.equals("end") ? -1 : Long.parseLong(pos);
        return p;
    }
}
