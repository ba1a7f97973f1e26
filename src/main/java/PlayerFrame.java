import java.awt.Frame;

class PlayerFrame extends Frame {

    public PlayerFrame(String name, int x, int y) {
        super(name);
        
        this.addWindowListener(new PFAdapter());

        this.setSize(x, y);
    } 
}
