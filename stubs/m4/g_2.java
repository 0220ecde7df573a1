// Stand-in for an obfuscated ads SDK internal: the ad view (a banner view) that AdsDispatchTask
// kind 3 receives.
package m4;

public class g_2 extends i_2 {
}
