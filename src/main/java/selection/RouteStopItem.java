package selection;

/**
 * One candidate of a weighted pick: key names where it is served from (candidates with an
 * excluded key are skipped), priority orders the candidates (lower first) and weight sets its
 * share among the candidates of equal priority.
 */
public final class RouteStopItem {
    public final String url;
    public final String key;
    public final int priority;
    public final int weight;

    public RouteStopItem(String url, String key, int priority, int weight) {
        this.url = url;
        this.key = key;
        this.priority = priority;
        this.weight = weight;
    }
}
