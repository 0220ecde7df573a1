package injection;

/**
 * The dependency graph as the launcher holds it; app.injection.AntichessComponent is the graph.
 */
public interface ComponentBase {
}
