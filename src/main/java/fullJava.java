/*
 * An applet that controls the OviPlayer plug-in: it finds the plug-in as a member of the page's
 * document, under the name given in the plgname parameter, and drives it from buttons and
 * checkboxes in mouseUp. It registers itself through advise as the plug-in's observer, so
 * onPositionChange updates the time counter and onStop moves to the next clip when looping is off.
 * The three clips from the applet parameters are cycled by session, from 0 to 2, both in onStop
 * and by the Load Next button. The plug-in reference is looked up again on start and on every
 * mouse-up.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

import netscape.javascript.JSObject;

public class fullJava extends Applet 
          implements OviObserver
{
  private JSObject window, document;
  private OviPlayer ovi;
  /**
   * Index into m_movieInfo of the current clip; it starts at 0 and wraps after 2.
   */
  int session;
  /**
   * Set by the first position callback. While it is false, start and mouseUp call getObserver
   * again; stop clears it.
   */
  boolean started = false;

  // Parameters
  private String m_plgname = "";  // name of the plug-in
  private String m_movie1Title = ""; // user friendly title of movie 1
  private String m_movie2Title = ""; // user friendly title of movie 2
  private String m_movie3Title = ""; // user friendly title of movie 3
  private String m_movie1 = "";   // url of movie 1
  private String m_movie2 = "";   // url of movie 2
  private String m_movie3 = "";   // url of movie 3
  /**
   * Three rows of {title, url}; only column 1, the url, is ever loaded.
   */
  private String m_movieInfo[][];

  private final String PARAM_plgname = "plgname";         
  private final String PARAM_movie1Title = "movie1Title";         
  private final String PARAM_movie1 = "movie1";         
  private final String PARAM_movie2Title = "movie2Title";         
  private final String PARAM_movie2 = "movie2";         
  private final String PARAM_movie3Title = "movie3Title";         
  private final String PARAM_movie3 = "movie3";         

  Panel     ctrlPanel;
  Panel     ckPanel;
  Panel     statusPanel;
  Button    btnPause;
  Button    btnPlay;
  Button    btnFwd;
  Button    btnRwd;
  Button    btnLoad;
  Button    btnClose;
  Checkbox  ckLoop;
  Checkbox  ckStart;
  Label     counter;

  public String getAppletInfo() {
    return "Name: fullJava.class\r\n" +
           "Author: Sample Media Inc., All Rights Reserved\r\n" +
           "Created with Microsoft Visual J++ Version 1.1";
  }

  public String[][] getParameterInfo() {
          String[][] info = 
          {
           {  PARAM_plgname,      "String", "Name of Browser plug-in object" },
           {  PARAM_movie1Title,  "String", "Title of first movie clip" },
           {  PARAM_movie1,       "String", "Path to first movie clip" },
           {  PARAM_movie2Title,  "String", "Title of second movie clip" },
           {  PARAM_movie2,       "String", "Path to first movie clip" },
           {  PARAM_movie3Title,  "String", "Title of third movie clip" },
           {  PARAM_movie3,       "String", "Path to first movie clip" }
          };
          return info;
  }

  public void init() {
    String param;          

    // Initialize parameters
    param= getParameter(PARAM_plgname);
    // A parameter absent from the page keeps its empty-string default.
    if ( param != null)
        m_plgname = param;
    param= getParameter( PARAM_movie1Title );
    if ( param != null )
        m_movie1Title = param;
    param=getParameter( PARAM_movie1 );
    if ( param != null )
        m_movie1 = param;
    param= getParameter( PARAM_movie2Title );
    if ( param != null )
        m_movie2Title = param;
    param=getParameter( PARAM_movie2 );
    if ( param != null )
        m_movie2 = param;
    param= getParameter( PARAM_movie3Title );
    if ( param != null )
        m_movie3Title = param;
    param=getParameter( PARAM_movie3 );
    if ( param != null )
        m_movie3 = param;

    // Built after the parameters are read, so it holds the values they have at this point.
    m_movieInfo = new String[][]{
                                 {  m_movie1Title, m_movie1 },
                                 {  m_movie2Title, m_movie2 },
                                 {  m_movie3Title, m_movie3 }
                                 };


    // Initialize graphic display
    resize(320, 45);
    setBackground(Color.white);
    // Two rows: the buttons on top, and the checkbox and counter strip below.
    setLayout( new GridLayout(2,1,2,2) );
    resize(320, 45);
    ctrlPanel = new Panel();
    // Five buttons are added to this one-row GridLayout, which adds columns as needed.
    ctrlPanel.setLayout(new GridLayout(1,4,2,2) );
    ctrlPanel.resize(320, 24);

    ckPanel = new Panel();
    ckPanel.setLayout(new FlowLayout( FlowLayout.LEFT, 4,0));

    statusPanel = new Panel();
    statusPanel.setLayout(new BorderLayout() );
    statusPanel.setBackground(Color.pink);
    statusPanel.resize(318, 24);

    btnPause  = new Button("Pause");
    btnPlay   = new Button("Play");
    btnFwd    = new Button("Seek >>");
    btnRwd    = new Button("<< Seek");
    btnLoad   = new Button("Load Next");
    btnClose  = new Button("Close");
    // Uses the same format that onPositionChange writes: three spaces, then hh:mm:ss.
    counter   = new Label("   00:00:00" );
    counter.setBackground(Color.black);
    counter.setForeground(Color.green);
    counter.resize(50,20);
    ckLoop   = new Checkbox("Loop");
    ckStart   = new Checkbox("Auto Start");

    ctrlPanel.add(btnPlay);
    ctrlPanel.add(btnRwd);
    ctrlPanel.add(btnFwd);
    ctrlPanel.add(btnLoad);
    ctrlPanel.add(btnClose);

    ckPanel.add(ckStart);
    ckPanel.add(ckLoop);

    statusPanel.add("Center", ckPanel );
    statusPanel.add("East", counter );

    add( ctrlPanel );
    add( statusPanel );

    // Give the plug-in some time to initialize
    try {
        Thread.sleep(3000);
    } catch ( InterruptedException ie ) {
        System.out.println("Failed to sleep in start()..." );
    }

  }

    public void paint(Graphics g) {
    }

  public void start() {

	  // Looks the plug-in up again on each start; registration is retried until a position
	  // callback sets started.
	  ovi  = getPlugin();
	  if (!started) getObserver();
  }

  public void stop() {

    // Clearing started makes the next start or click register the observer again.
    started = false;
  }

  /**
   * Drops the references to the plug-in and page objects before the applet goes away.
   */
  public void destroy() {

    // No need to do this, but ...
    ovi = null;
    document = null;
    window = null;
    System.gc();
  }

  // Notify when playback of movie finishes
  public void onStop() {
    // Should not get called if looping
    if (ckLoop.getState() == false ) {
        // Reached only with Loop unchecked; the next clip is chosen and loaded. With Loop checked,
        // only a message is printed.
        System.out.println("\nCurrent video has ended. Loading new video...");

        // Cycles 0, 1, 2, 0; for example, session 2 wraps to 0, and m_movieInfo[0][1] is loaded.
        if ( session == 2 ) 
            session = 0;
        else
            session++;

        counter.setText("   00:00:00" );

        // The Auto Start checkbox sets both the plug-in flag and the button label, which reads
        // "Pause" when the clip will start by itself.
        if ( ckStart.getState() == true ) {
            ovi.setAutoStart(true);
            btnPlay.setLabel("Pause");
        } else {
            ovi.setAutoStart(false);
            btnPlay.setLabel("Play");
        }

        // After the load, the loop below spins on the calling thread until getState reaches
        // ST_INIT or higher.
        ovi.load( m_movieInfo[session][1] );

        /* Wait till movie is loaded */
        while ( ovi.getState() < OviPlayer.ST_INIT ) {}
    } else {
        System.out.println("\nLooping current video...");
    }
  }

  // Whenever playback position in  movie changes
  public void onPositionChange( int msecs ) {
    String str="";
    long value = msecs;

    // Any position callback shows that the observer registration took effect.
    started = true;
    // Splits the milliseconds into hours, minutes and seconds by successive remainders. For
    // example, 3725000 gives rest 125000 and hr 1, then rest 5000 and min 2, then sec 5, shown as
    // "   01:02:05".
    long rest = value % (60 * 60 * 1000);  // Millisecs in an hour
    long hr = (value - rest) / (60 * 60 * 1000);
    value = rest;
    rest = value % (60 * 1000);  // Millisecs in a minute
    long min = (value - rest) / (60 * 1000);
    value = rest;
    long sec = value % 1000;  // Millisecs in a second
    sec = (value - sec)/ 1000;
    str = "   "+ pad(hr)+":"+pad(min)+":"+pad(sec);
    counter.setText(str);
  }

  /**
   * Fetches the plug-in again on each click and returns false without acting if it cannot be
   * found. Each branch tests evt.target and marks the event handled.
   */
  public boolean mouseUp(Event evt, int x, int y) {
    boolean handled = false;

    // Connect to the control
    ovi  = getPlugin();
    if (!started) getObserver();
    if ( ovi == null )
        return false;

    // "Loop" option
    if ( evt.target == ckLoop ) {
        // Sets the plug-in's loop flag to the opposite of the checkbox state read at mouse-up.
        if ( ckLoop.getState() == false )
            ovi.setLoop(true);       
        else
            ovi.setLoop(false);
        handled = true;
    }
    // Auto Start
    if ( evt.target == ckStart ) {
        // Sets auto start to the opposite of the checkbox state read here, just as the Loop branch
        // does.
        if ( ckStart.getState() == false )
            ovi.setAutoStart(true);       
        else
            ovi.setAutoStart(false);
        handled = true;
    }
    // Play button
    if ( evt.target == btnPlay ) {
        // The action depends on the plug-in state: playing pauses, paused resumes, and realized
        // plays from beginning to end. In any other state nothing is sent, but the event still
        // counts as handled.
        if (ovi.getState() == OviPlayer.ST_PLAYING) { // If playing
                ovi.pause();
                btnPlay.setLabel("Resume");
        }
        else
        if (ovi.getState() == OviPlayer.ST_PAUSED) { // If paused
                ovi.resume();
                btnPlay.setLabel("Pause");
        }
	else
	if (ovi.getState() == OviPlayer.ST_REALIZED) { // If realized
		ovi.play();   // play to end
		btnPlay.setLabel("Pause");
	}
        handled = true;
    }

    // Seek Forward button
    if ( evt.target == btnFwd ) {
        // Pauses, then jumps forward by a tenth of the maximum position, capped at the maximum.
        // For example, pos 20000 with max 100000 lands on 30000, and pos 95000 is capped at
        // 100000.
        ovi.pause();
        long pos = ovi.getPos();
        long end = ovi.getMaxPos();
        long jump = (long) (pos + ( end * 0.10));
        if ( jump > end ) jump = end;
        ovi.setPos( jump );
        btnPlay.setLabel("Resume");
        handled = true;
    }

    // Seek Backward button
    if ( evt.target == btnRwd ) {
        ovi.pause();
        // Moves back by a tenth of the maximum position, with 0 as the floor; for example, pos
        // 5000 with max 100000 goes to 0.
        long pos = (long) (ovi.getPos() - (ovi.getMaxPos() * 0.10));
        if ( pos < 0 ) pos = 0;
        ovi.setPos( pos );
        btnPlay.setLabel("Resume");
        handled = true;
    }

    // Load Next button
    if ( evt.target == btnLoad ) {

        // Wraps session the same way onStop does, so Load Next and the end of playback follow one
        // clip order.
        if ( session == 2 ) 
            session = 0;
        else
            session++;

        counter.setText("   00:00:00" );

        if ( ckStart.getState() == true ) {
            ovi.setAutoStart(true);
            btnPlay.setLabel("Pause");
        } else {
            ovi.setAutoStart(false);
            btnPlay.setLabel("Play");
        }
        ovi.load( m_movieInfo[session][1] );

        /* Wait till movie is loaded */
        while ( ovi.getState() < OviPlayer.ST_INIT ) {}
        handled = true;
    }

    // Close button
    if ( evt.target == btnClose ) {
        // Unloads the clip, then resets the counter and the button label.
        ovi.unload();
        counter.setText("   00:00:00" );
        btnPlay.setLabel("Play");
    }
    return handled;
  }

  /**
   * Pads to two digits only, so 7 becomes "07" and 123 stays "123".
   */
  String pad( long value  ) {

    String str = Long.toString(value);

    if ( str.length() == 1 ) 
        str = "0"+str;

    return str;
  }


  // Get the Plugin object
  public OviPlayer    getPlugin() {
        // Walks from the window to its "document" member, then to the member named m_plgname, cast
        // to OviPlayer. A step that fails leaves null, and only NullPointerException is caught.
        OviPlayer plugin = null;

        // Clears the old references first, so a failed lookup leaves null rather than stale
        // objects.
        ovi = null;
        document = null;
        window = null;
        System.gc();

        try { 
            // Get JSObject representing the browser window
            // <this> is the applet
            window = JSObject.getWindow(this);  
        } catch (NullPointerException e ) {
            System.out.println("getWindow() failed in getPlugin()..." );
        }

        // Get JSObject representing the HTML document
        if ( window != null ) {
            try {
                document = (JSObject) window.getMember("document");
            } catch (NullPointerException e ) {
                System.out.println("getMember() failed in getPlugin()..." );
            }
        } 

        // If document is valid (known), return plugin object,
        // else return <null>.
        if (document != null ) {
            try {
                plugin = (OviPlayer) document.getMember(m_plgname);
            } catch (NullPointerException e ) {
                System.out.println("unable to grab plugin");
            }
        } else {
            System.out.println("Document null in getPlugin()...\n" );
        }
        return plugin;
  }

/**
 * Offers this applet to the plug-in as its observer. Because advise keeps only the first observer,
 * repeated calls change nothing, and the result is ignored here.
 */
private void    getObserver() {
    if ( ovi != null ) {

        // Advise plugin we are an observer
        try {
            ovi.advise(this);
        } catch (NullPointerException e ) {
            System.out.println("Caught NullPointerException in getObserver()...\n" );
        }
    } else {
        System.out.println("'ovi' null in getObserver()...\n" );
    }
  }

}
