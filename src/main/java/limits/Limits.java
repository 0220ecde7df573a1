package limits;

/**
 * A module of the component that carries one number (the launcher passes 14).
 */
public class Limits {

    public final int value;

    public Limits(int value) {
        this.value = value;
    }
}
