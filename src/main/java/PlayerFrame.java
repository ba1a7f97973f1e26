/*
 * A frame with the given title and size; closing it shuts down Simple's player through PFAdapter.
 */
import java.awt.Frame;

class PlayerFrame extends Frame {

    public PlayerFrame(String name, int width, int height) {
        super(name);
        
        this.addWindowListener(new PFAdapter());

        this.setSize(width, height);
    } 
}
