package oracle.ovc;

/*
    Stand-in for the OVC library's PlayerFactory.
*/
public class PlayerFactory
{
    public static Player getPlayer() throws PlayerException
    {
        return new Player();
    }
}
