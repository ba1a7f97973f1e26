/*
 * When the window closes, prints the state of Simple's static player, unloads and terminates that
 * player, then exits the JVM.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ovc.PlayerException;

class PFAdapter extends WindowAdapter {

    public void windowClosing (WindowEvent event) {

        System.out.println("Shutting down the java client ...");

        if (Simple.player != null) 
        {
                try {
                        System.out.println("Player state before exiting: " 
                                +Simple.player.getState());
                        // Unload runs before term; if unload throws, term is skipped, but the exit
                        // below still runs.
                        Simple.player.unload();
                        Simple.player.term();
                }
                catch(PlayerException pe) {
                        System.out.println(
                                "exception while unloading: "+pe);
                }
        }

        System.exit(0);
    } 
}
