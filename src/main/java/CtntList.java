/*
 * Builds a standalone AWT window around an OVC player, lists the server's content URLs in a
 * drop-down, and loads whichever URL is selected. main creates the frame before calling addPlayer
 * and addContentList, because both add components to it. The instance then registers as the
 * player's listener, so stateChange, error and endOfStream print the player's callbacks. The first
 * listed URL is loaded at once, and each later selection in the Choice reloads the player through
 * itemStateChanged and loadMediaFile. Closing the window terminates the player and exits the JVM.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ovc.Content;
import oracle.ovc.ContentException;
import oracle.ovc.ContentIter;
import oracle.ovc.Player;
import oracle.ovc.PlayerException;
import oracle.ovc.PlayerFactory;
import oracle.ovc.PlayerListener;
import oracle.ovc.StmInfo;
import oracle.ovc.StmOpts;
import oracle.ovc.StmPos;

/**
 * One instance is the frame's window listener, the player's listener and the Choice's item
 * listener, so all of them share the fields below.
 */
public class CtntList extends WindowAdapter
    implements PlayerListener, ItemListener 
{
    Player          player;
    Component       playerUI;
    Frame           playerframe;
    /**
     * Rebuilt on every load from the four settings that follow.
     */
    StmOpts         m_opts;
    String          m_MediaFile;
    /**
     * Copied into StmOpts on each load; the two range strings are converted by StmPos.fromString.
     */
    boolean         m_Loop = true;
    boolean         m_AutoStart = false;
    String          m_PlayTo = "end";
    String          m_PlayFrom = "beginning";
    /**
     * Name of the previous state, printed as the "from" side of each transition; it is null until
     * the first callback.
     */
    String          m_oldState;
    /**
     * Filled by addContentList; its selected item is the URL that gets loaded.
     */
    Choice          choice;


    public  static  void  main( String args[] )
    {
        CtntList ctntList = new CtntList();

        ctntList.playerframe = new Frame("CtntList");
        ctntList.playerframe.setBackground(Color.lightGray);
        ctntList.playerframe.setSize(358,340);
        
        ctntList.playerframe.addWindowListener(ctntList);

        // Must run before addListener below, which uses the player field this sets.
        ctntList.addPlayer();

        // add myself as a PlayerListener.
        try {
                ctntList.player.addListener(ctntList);
        }
        catch (PlayerException pe) {
                System.out.println("addListener() failed: " +pe);
        }

        ctntList.addContentList();

        // Get the MediaFile name from the choice box.
        ctntList.m_MediaFile = ctntList.choice.getSelectedItem();
        // getSelectedItem returns null when the Choice has no items, for example when the query
        // added nothing, and then nothing is loaded.
        if ( ctntList.m_MediaFile != null ) 
        {
                // loading the MediaFile.
                System.out.println(" loading: " +ctntList.m_MediaFile);
                ctntList.loadMediaFile();
        }

    } // end main


    /**
     * Adds the Choice to the bottom of the frame and shows the frame, then pages through the
     * content catalog and adds each returned URL.
     */
    public void addContentList()
    {
        choice = new Choice();
        choice.addItemListener(this);
        playerframe.add("South",choice);
        playerframe.show();

        //
        // query the content.
        StmInfo [] list = null;
        int i;
// iter = { <start_idx>, <num_content> } 
        ContentIter iter = new ContentIter(0, 10);
        try {
            // The loop ends only when a query call leaves iter.m_pos at -1. Starting from {0, 10},
            // each call is relied on to update the iterator for the next page.
            while (iter.m_pos != -1)
            {
                System.out.println("calling query() with iter = " +
                        "{ " +iter.m_pos 
                        +" , " +iter.m_num +" }" );
                // get a list
                list = Content.query(null,"*",iter);
                System.out.println("query() returned with iter = " +
                        "{ " +iter.m_pos 
                        +" , " +iter.m_num +" }" );

                // add the list to the choice box
                for (i = 0; i < iter.m_num; i++)
                {
                    // Only the first iter.m_num entries of the returned array are read, so m_num
                    // after the call is taken as the number of results in this page.
                    choice.addItem(list[i].m_url);
                }
            }
        }
        catch(ContentException ce){
            // A failed query ends paging, and URLs already added stay in the Choice.
            System.out.println("ContentException raised: " + ce );
        }
    } // end addContentList()


    /*
        Create the player instance and add UI
    */
    public void addPlayer() {

        try {
                // A failure here is only printed, and player keeps its previous value.
                player  =  PlayerFactory.getPlayer();
        }
        catch(UnsatisfiedLinkError ule) {
                System.out.println(ule.getMessage());
        }
        catch(PlayerException pe) {
                System.out.println(
                        "Unable to create a Player object. " +pe);
        }

        try {
                playerUI = player.getPlayerUI();
        }
        catch(PlayerException pe) {
                System.out.println("getPlayerUI failed: " + pe);
        }

        // The player UI goes into the frame's default center area; the Choice is added later to
        // "South".
        playerframe.add(playerUI);


    } // end addPlayer



    // ItemListener
    /*
        Whenever a different item is selected,
        get the url from the choice and load it.
    */
    public void itemStateChanged( ItemEvent ie ) 
    {   
        // The event itself is ignored; the URL is read back from the Choice, and the player is
        // reloaded on every selection event.
        m_MediaFile = choice.getSelectedItem();
        System.out.println("loading: " +m_MediaFile);
        loadMediaFile();
    } // end itemStateChanged

        
    /**
     * The default fields give loop on, no autostart, and a range from "beginning" to "end".
     */
    public void loadMediaFile() 
    {
        //
        // Create StmOpts and set parameters into it.
        m_opts = new StmOpts();

        m_opts.m_loop           = m_Loop;
        m_opts.m_autoStart      = m_AutoStart;
        m_opts.m_playFrom       = StmPos.fromString(m_PlayFrom);
        m_opts.m_playTo         = StmPos.fromString(m_PlayTo);

        try {
                /*
                    In case a previous selection is loaded,
                    unload the old clip, and load this one.
                */
                if (player.getState() != 1) {
                    // Any state other than 1, which stateChange prints as "initialized", leads to
                    // an unload before the new clip is loaded.
                    player.unload();
                }
                // A load failure is only printed, and the player is left without the new clip.
                player.load(m_MediaFile, m_opts);
        }
        catch(PlayerException pe) {
                System.out.println(
                        "Could not load content: " +pe);
        }

    } // end loadMediaFile


    /*
        PlayerListener interface method: stateChange()
    */
    public void stateChange ( int newState ) 
    {
        String currentState = "";
        // Maps state numbers to the names used in the transition line; a value outside 0 to 7, for
        // example 9, prints as "unknown (9)".
        switch( newState ) 
        {
            case 0: 
                {   
                    currentState = "uninitialized";
                    break;
                }
            case 1: 
                {   
                    currentState = "initialized";
                    break;
                }
            case 2: 
                {   
                    currentState = "error";
                    break;
                }
            case 3: 
                {   
                    currentState = "prepared";
                    break;
                }
            case 4: 
                {   
                    currentState = "realized";
                    break;
                }
            case 5: 
                {   
                    currentState = "playing";
                    break;
                }
            case 6: 
                {   
                    currentState = "paused";
                    break;
                }
            case 7: 
                {   
                    currentState = "end of stream";
                    break;
                }
            default:        
                {   
                    currentState = "unknown (" + newState + ")";
                    break;
                }
        }
        System.out.println("state change: "+m_oldState+" -> "+currentState);
        // Saved so that the next transition line starts from this state.
        m_oldState = currentState;

    } // end stateChange


    /*
        PlayerListener interface method: error()
    */
    public void error ( int code, String message )
    {
            // For example, code 12 prints as "OVC-12: " followed by the message.
            System.out.println("OVC-" + code + ": " + message);
    } // end error

    /* 
        PlayerListener interface method: endOfStream()
    */
    public void endOfStream ()
    {
        System.out.println("end of stream reached");
    } // end endOfStream


    // Shut down the app
    public void windowClosing( WindowEvent e ) {
        System.out.println("Shutting down the java client ...");
        // The check covers a player that was never created.
        if( player != null ) 
        {
                try {
                        System.out.println("Player state before exiting: " 
                                +player.getState());
                        // Calls term without an unload first; an exception is printed, and the
                        // exit below still runs.
                        player.term();
                }
                catch(PlayerException pe) {
                        System.out.println("Error while terminating player: " 
                                + pe );
                }
        }
        // Ends the whole JVM, not just this window.
        System.exit(0);
    } // end windowClosing

}
