package oracle.ovc;

/*
    Stand-in for the OVC library's ContentException: a content query that failed.
*/
public class ContentException extends Exception
{
    public ContentException(String message) { super(message); }
}
