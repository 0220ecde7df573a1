// Stand-in for the Firebase component that the launcher fetches from FirebaseApp under its shortened
// name p8.p_2 (Firebase is not served here): it holds the flag d that the launcher sets.
package p8;

public class p_2 {
    public boolean d;
}
