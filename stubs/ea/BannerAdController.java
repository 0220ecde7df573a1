// Stand-in for an obfuscated ads SDK internal: a banner controller whose size task (AdSizeTask,
// with its outer controller as this$0) AdsDispatchTask kind 3 runs; nothing in the project creates
// one.
package ea;

public class BannerAdController {
    public Object adSize;
    public boolean sizeApplied;

    public Object getAdSize() {
        return adSize;
    }

    public void onAdSizeApplied() {
        sizeApplied = true;
    }

    public static final class AdSizeTask {
        public final BannerAdController this$0;

        public AdSizeTask(BannerAdController controller) {
            this.this$0 = controller;
        }
    }
}
