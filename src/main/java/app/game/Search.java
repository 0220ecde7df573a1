package app.game;

/** SearchState's name for Profiles, the search (its Node is Profiles.Node). */
public class Search extends Profiles {
}
