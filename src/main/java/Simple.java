/*
 * Opens a PlayerFrame, creates an OVC player, adds the player's UI to the frame and loads one
 * fixed media path. The state lives in static fields so that PFAdapter can reach the player when
 * the window closes. main must create the frame before addPlayer, which adds the UI to the frame
 * and then shows it.
 */
import java.awt.Component;
import java.awt.Frame;

import oracle.ovc.Player;
import oracle.ovc.PlayerException;
import oracle.ovc.PlayerFactory;

public class Simple
{

  static Player player = null;
  static Component playerUI = null;
  static Frame playerframe = null;
  static String m_MediaFile = "/mds/video/ovs_mpg1_1536k.mpi";
  /**
   * Frame size that main passes to PlayerFrame.
   */
  static int m_Width=360;
  static int m_Height=311;
  /*
            Main method
        */

  public static void main(String args[])
  {
    Simple simple = new Simple();
    playerframe = new PlayerFrame("OVPlayer",m_Width, m_Height);

        // create the player and add UI
        simple.addPlayer();

        // load file
        simple.loadMediaFile();
  }

  /*
            Create the player instance and add UI
        */
  public void addPlayer()
  {
    try
    {
      // A failure here is only printed, and player keeps its previous value.
      player = PlayerFactory.getPlayer();
    }
    catch(UnsatisfiedLinkError ule)
    {
      System.out.println (ule.getMessage());
    }
    catch(PlayerException pe)
    {
      System.out.println (
        "Unable to create a Player object: " +pe);
    }
    try
    {
      playerUI = player.getPlayerUI();
    }
    catch(PlayerException pe)
    {
      System.out.println ("exception in getPlayerUI: " + pe);
    }
    playerframe.add(playerUI);
    // Shown only after the player UI has been added.
    playerframe.show();

  }  // end addPlayer

  public void loadMediaFile()
  {
    try
    {
      // Loads with null options; a failure is only printed.
      player.load(m_MediaFile, null);
    }
    catch(PlayerException pe)
    {
      System.out.println ("Could not load content: " +pe);
    }

  } // end loadMediaFile


} // end of class
