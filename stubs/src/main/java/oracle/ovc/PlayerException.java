package oracle.ovc;

/*
    Stand-in for the OVC library's PlayerException: a Player call that failed.
*/
public class PlayerException extends Exception
{
    public PlayerException(String message) { super(message); }
}
