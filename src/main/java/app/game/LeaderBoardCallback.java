/*
 * Handles the reply to one leaderboard page request and writes it into the fragment's adapter and
 * paging counters. It first strips the trailing loading row and clears the fragment's loading
 * flag. Then, on a successful reply while the fragment is attached, it shows the header, records
 * the user's position, replaces or appends rows, and decides whether another page may follow. The
 * fragment's offset, endReached and loading fields are shared with its scroll listener, which
 * reads them to decide when to request the next page. Success and failure both close the loading
 * dialog if one is open.
 */
package app.game;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.fragment.DispatchingClickListener;
import com.torlarel.app.model.LeaderBoard;
import com.torlarel.app.model.LeaderBoardData;
import com.torlarel.app.model.LeaderBoardItem;

import app.binding.ItemBinding;
import app.reactive.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import leaderboard.PaginatedAdapter;

public final class LeaderBoardCallback implements Callback {
    public final LeaderBoardFragment fragment;
    /**
     * When true and a position is known, the list jumps to the user's row after the page is
     * applied.
     */
    public final boolean scrollToUser;
    /**
     * The count that was requested; the fragment's offset advances by this amount after a
     * successful reply.
     */
    public final int pageSize;

    public LeaderBoardCallback(LeaderBoardFragment fragment, boolean scrollToUser, int pageSize) {
        this.fragment = fragment;
        this.scrollToUser = scrollToUser;
        this.pageSize = pageSize;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        NullChecks.checkParameterNotNull("call", call);
        NullChecks.checkParameterNotNull("response", apiResponse);
        LeaderBoardFragment leaderBoardFragment = this.fragment;
        PaginatedAdapter paginatedAdapter = leaderBoardFragment.leaderboardAdapter;
        if (paginatedAdapter == null) {
            NullChecks.throwUninitialized("lAdapter");
            throw null;
        }
        // Drop the trailing loading placeholder before applying the new page.
        if (paginatedAdapter.items.size() > 0) {
            LeaderBoardAdapter leaderBoardAdapter2 = leaderBoardFragment.leaderboardAdapter;
            if (leaderBoardAdapter2 == null) {
                NullChecks.throwUninitialized("lAdapter");
                throw null;
            }
            // hasMore marks the last row as the placeholder and is reset before removal; size
            // indexes that last row, so 21 rows give index 20.
            boolean hadPlaceholder = leaderBoardAdapter2.hasMore;
            leaderBoardAdapter2.hasMore = false;
            ArrayList items = leaderBoardAdapter2.items;
            int size = items.size() - 1;
            if (hadPlaceholder) {
                items.remove(size);
                leaderBoardAdapter2.notifyItemRangeRemoved(size, 1);
            }
        }
        leaderBoardFragment.loading = false;
        // isAdded keeps views untouched once the fragment is detached; a failed HTTP status skips
        // every update but still closes the dialog.
        if (apiResponse.isSuccessful() && leaderBoardFragment.isAdded()) {
            LeaderBoardData leaderBoardData = (LeaderBoardData) apiResponse.body();
            LeaderBoard data;
            List<LeaderBoardItem> list;
            if (leaderBoardData != null && (data = leaderBoardData.getData()) != null) {
                list = data.getLeaderboard();
            } else {
                list = null;
            }
            ItemBinding itemBinding = leaderBoardFragment.binding;
            if (itemBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            TextView textView = (TextView) itemBinding.fineprint;
            LeaderBoard data2;
            String header;
            if (leaderBoardData != null && (data2 = leaderBoardData.getData()) != null) {
                header = data2.getHeader();
            } else {
                header = null;
            }
            textView.setText(header);
            LeaderBoard data3;
            String userPositionText;
            Integer userPosition;
            // user_position arrives as text and goes through Integer.parseInt, so a non-numeric
            // value throws NumberFormatException.
            if (leaderBoardData != null && (data3 = leaderBoardData.getData()) != null && (userPositionText = data3.getUser_position()) != null) {
                userPosition = Integer.parseInt(userPositionText);
            } else {
                userPosition = null;
            }
            LeaderBoardAdapter leaderBoardAdapter3 = leaderBoardFragment.leaderboardAdapter;
            if (leaderBoardAdapter3 == null) {
                NullChecks.throwUninitialized("lAdapter");
                throw null;
            }
            // Without a position in the reply the adapter keeps its previous value, which starts
            // at -1.
            if (userPosition != null) {
                leaderBoardAdapter3.userPosition = userPosition;
            }
            if (list != null) {
                // Offset 0 means the first page, so existing rows are replaced;
                // notifyDataSetChanged after the insert notice makes the view redraw the rows the
                // clear removed.
                if (leaderBoardFragment.offset == 0) {
                    LeaderBoardAdapter leaderBoardAdapter4 = leaderBoardFragment.leaderboardAdapter;
                    if (leaderBoardAdapter4 == null) {
                        NullChecks.throwUninitialized("lAdapter");
                        throw null;
                    }
                    leaderBoardAdapter4.items.clear();
                    ArrayList arrayList = leaderBoardAdapter4.items;
                    int size2 = arrayList.size();
                    arrayList.addAll((Collection) list);
                    leaderBoardAdapter4.notifyItemRangeInserted(size2, list.size());
                    leaderBoardAdapter4.notifyDataSetChanged();
                } else {
                    // Later pages are appended: 20 existing rows plus 20 new ones give an insert
                    // notice at index 20 for 20 rows.
                    LeaderBoardAdapter leaderBoardAdapter5 = leaderBoardFragment.leaderboardAdapter;
                    if (leaderBoardAdapter5 == null) {
                        NullChecks.throwUninitialized("lAdapter");
                        throw null;
                    }
                    ArrayList arrayList2 = leaderBoardAdapter5.items;
                    int size3 = arrayList2.size();
                    arrayList2.addAll((Collection) list);
                    leaderBoardAdapter5.notifyItemRangeInserted(size3, list.size());
                }
                // A page at least pageSize long may not be the last, so 20 rows for a page size of
                // 20 on the second page put a placeholder at index 40. A shorter page marks the
                // end, and scrolling then stops requesting.
                if (list.size() >= leaderBoardFragment.pageSize) {
                    LeaderBoardAdapter leaderBoardAdapter6 = leaderBoardFragment.leaderboardAdapter;
                    if (leaderBoardAdapter6 == null) {
                        NullChecks.throwUninitialized("lAdapter");
                        throw null;
                    }
                    // A full page means more may follow: append a loading placeholder.
                    leaderBoardAdapter6.hasMore = true;
                    LeaderBoardItem placeholder = new LeaderBoardItem(null, null, null);
                    ArrayList arrayList3 = leaderBoardAdapter6.items;
                    arrayList3.add(placeholder);
                    int size4 = arrayList3.size() - 1;
                    leaderBoardAdapter6.notifyItemRangeInserted(size4, 1);
                } else {
                    leaderBoardFragment.endReached = true;
                }
                if (this.scrollToUser && userPosition != null) {
                    ItemBinding itemBinding2 = leaderBoardFragment.binding;
                    if (itemBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((RecyclerView) itemBinding2.toggleButton).scrollToPosition(userPosition.intValue() - 1);
                }
            }
            // Offset advances on every successful reply, even one with no list: 0 becomes 20, then
            // 40, for a page size of 20.
            leaderBoardFragment.offset += this.pageSize;
            ItemBinding itemBinding3 = leaderBoardFragment.binding;
            if (itemBinding3 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((Button) itemBinding3.contentView).setOnClickListener(new DispatchingClickListener(leaderBoardFragment, 6, userPosition));
        }
        Dialog dialog = leaderBoardFragment.loadingDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        NullChecks.checkParameterNotNull("call", call);
        NullChecks.checkParameterNotNull("t", t);
        LeaderBoardFragment leaderBoardFragment = this.fragment;
        // Offset is left unchanged on failure, so the next scroll-triggered request asks for the
        // same page again.
        leaderBoardFragment.loading = false;
        Dialog dialog = leaderBoardFragment.loadingDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
