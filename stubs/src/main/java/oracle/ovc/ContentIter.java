package oracle.ovc;

/*
    Stand-in for the OVC library's ContentIter: the page of a content
    query, { <start_idx>, <num_content> }; Content.query() moves it on.
*/
public class ContentIter
{
    public int m_pos;
    public int m_num;

    public ContentIter(int pos, int num)
    {
        m_pos = pos;
        m_num = num;
    }
}
