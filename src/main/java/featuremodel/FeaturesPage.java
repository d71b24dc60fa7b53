package featuremodel;

import java.util.List;

/** One page of the feature requests list, and whether the server has another page after it. */
public class FeaturesPage {
    public List items;
    public boolean hasNextPage;
}
