/*
 * Paginated leaderboard adapter whose last row uses the loading view type while hasMore is set.
 */
package app.game;

import leaderboard.PaginatedAdapter;

public final class LeaderBoardAdapter extends PaginatedAdapter {
    public int userPosition;

    @Override
    public final int getItemViewType(int position) {
        return position == this.items.size() - 1 && this.hasMore ? this.loadingType : this.itemType;
    }
}
