package oracle.ovc;

/*
    Stand-in for the OVC library's PlayerListener: what a Player tells
    the objects added with Player.addListener().
*/
public interface PlayerListener
{
    public void stateChange(int newState);

    public void error(int code, String message);

    public void endOfStream();
}
