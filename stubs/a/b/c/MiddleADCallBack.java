/*
 * Stand-in for the ad SDK, which is not part of this project: told whether a video earned its reward.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean b);
}
