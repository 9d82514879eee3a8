/*
 * Stand-in for the ad SDK, which is not part of this project: told of exit and lifecycle results.
 */
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean b);

    void FiveOnSet(String s, boolean b);
}
