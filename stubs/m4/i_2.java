// Stand-in for an obfuscated ads SDK internal: a banner view whose size AdsDispatchTask kind 3 sets.
package m4;

public class i_2 {
    public Object adSize;

    public void setAdSize(Object size) {
        adSize = size;
    }
}
