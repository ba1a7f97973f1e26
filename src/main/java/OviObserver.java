/** Interface between OviPlayer and the Java Client
 */

interface OviObserver {
    /** Called when playback finishes.
     */

    public void onStop();

    /** Called when the playback position changes.
     */

    public void onPositionChange(int pos);

}
