package app.menu2;

import b7.a1_2;
import b7.z_2;

import java.util.List;

/**
 * Returns a1_2.p through an unchecked cast, so element types are never checked here.
 */
public class DefaultMenuProvider implements ItemSource {
    @Override
    public List<MenuItem> getItems() {
        int n = z_2.n;
        return (List<MenuItem>) (List) a1_2.p;
    }
}
