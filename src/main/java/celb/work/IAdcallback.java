/*
 * Receives the game's ad requests from AdManager.
 */
package celb.work;

public interface IAdcallback {
    void act(String adPosition, String msg);
}
