/*
 * Where the game asks for an ad at a named position; hands the request to the registered callback.
 */
package celb.work;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private IAdcallback adCallback;

    public static AdManager instance() {
        return INSTANCE;
    }

    public void setAdCallback(IAdcallback adCallback) {
        this.adCallback = adCallback;
    }

    public void showAd(String adPosition, String msg) {
        if (adCallback != null) {
            adCallback.act(adPosition, msg);
        }
    }
}
