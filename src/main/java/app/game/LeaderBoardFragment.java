/*
 * Shows a paged leaderboard in a RecyclerView, fetched from the API page by page. onCreateView
 * builds the binding, and onViewCreated creates the adapter, attaches the scroll listener and
 * requests the first page. The scroll listener requests later pages through loadLeaderBoard, and
 * LeaderBoardCallback applies each reply. The offset, loading and endReached fields carry paging
 * state between these three, and loading keeps requests from overlapping. onResume pushes a
 * toolbar state to the optional tracker given at construction.
 */
package app.game;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.fragment.MultiActionClickListener;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.ItemBinding;
import app.reactive.NullChecks;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.ButtonVariant;

import tracking.ScreenTracker;
import app.api.ApiClient;

public final class LeaderBoardFragment extends HiltFragmentBase {
    public static final int INITIAL_PAGE = 0;
    /**
     * Created in onViewCreated; the callback and scroll listener read it and throw if it is still
     * unset.
     */
    public LeaderBoardAdapter leaderboardAdapter;
    /**
     * Set by the callback when a page comes back shorter than pageSize; once set, the scroll
     * listener stops asking for more.
     */
    public boolean endReached;
    /**
     * Row index for the next request; the callback adds the requested count after each successful
     * reply, so it runs 0, 20, 40 with the default page size.
     */
    public int offset;
    /**
     * True from the moment a request is sent until its callback runs, on success or failure.
     */
    public boolean loading;
    /**
     * Must be injected before loadLeaderBoard runs, because that method throws when this is null.
     */
    public ApiClient rtService;
    public ItemBinding binding;
    /**
     * Assigned only for a first-page request; the callback cancels it when present.
     */
    public Dialog loadingDialog;
    /**
     * May be null, as with the no-argument constructor; onResume then skips the toolbar update.
     */
    public final ScreenTracker navigationListener;
    public final int pageSize;

    public LeaderBoardFragment() {
        this(null);
    }

    /**
     * count is both the number of rows requested and the amount the callback later adds to offset;
     * scrollToUser is passed straight through to the callback.
     */
    public final void loadLeaderBoard(int count, boolean scrollToUser) {
        this.loading = true;
        // Only the first page shows a blocking progress dialog.
        if (this.offset == 0) {
            this.loadingDialog = AppDialogs.showLoaderDialog(getActivity());
        }
        if (this.rtService == null) {
            NullChecks.throwUninitialized("rtService");
            throw null;
        }
        // enqueue returns at once, and the reply reaches LeaderBoardCallback later, so loading
        // stays true in the meantime.
        ApiClient.getService().getLeaderboard(this.offset, count, 0).enqueue(new LeaderBoardCallback(this, scrollToUser, count));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_leader_board, container, false);
        // i tracks the ID under test, so a missing child is reported by name; when only btnGoTop
        // exists, the message names findSpot.
        int i = R.id.btnGoTop;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnGoTop);
        if (button != null) {
            i = R.id.findSpot;
            Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.findSpot);
            if (button2 != null) {
                i = R.id.frameLayout3;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frameLayout3);
                if (linearLayout != null) {
                    i = R.id.frameLayout4;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frameLayout4);
                    if (frameLayout != null) {
                        i = R.id.leaderboardList;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.leaderboardList);
                        if (recyclerView != null) {
                            i = R.id.player;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.player);
                            if (textView != null) {
                                i = R.id.playerContainer;
                                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.playerContainer);
                                if (linearLayout2 != null) {
                                    i = R.id.userImag;
                                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.userImag);
                                    if (imageView != null) {
                                        ConstraintLayout constraintLayout = (this.binding = new ItemBinding((ConstraintLayout) inflate, button, button2, linearLayout, frameLayout, recyclerView, textView, linearLayout2, imageView)).getConstraintRoot();
                                        NullChecks.throwNpeNotNullMessage("getRoot(...)", constraintLayout);
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseBundle arguments = getArguments();
        // Default is chosen only when the SCREEN_TYPE argument equals the string form of PRIMARY;
        // missing arguments or any other value give Pushed.
        ButtonState buttonState = NullChecks.areEqual(arguments != null ? arguments.getString("SCREEN_TYPE") : null, ButtonVariant.PRIMARY.toString()) ? ButtonState.Default
                : ButtonState.Pushed;
        ScreenTracker screenTracker = this.navigationListener;
        if (screenTracker != null) {
            // The title is read from shared globals on each resume, so it reflects their value at
            // that moment.
            String title = AppGlobals.selectedStorePhone;
            ((ToolbarStateUpdater) screenTracker).updateToolbar(buttonState, title);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull("view", view);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        LeaderBoardAdapter leaderBoardAdapter = new LeaderBoardAdapter();
        // -1 stays until a reply supplies the user's position.
        leaderBoardAdapter.userPosition = -1;
        this.leaderboardAdapter = leaderBoardAdapter;
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            RecyclerView recyclerView = (RecyclerView) itemBinding.toggleButton;
            recyclerView.setLayoutManager(linearLayoutManager);
            LeaderBoardAdapter leaderBoardAdapter2 = this.leaderboardAdapter;
            if (leaderBoardAdapter2 != null) {
                recyclerView.setAdapter(leaderBoardAdapter2);
                ItemBinding itemBinding2 = this.binding;
                if (itemBinding2 != null) {
                    ((RecyclerView) itemBinding2.toggleButton).addOnScrollListener(new LeaderBoardScrollListener(this, linearLayoutManager));
                    // The first request uses the current offset, which is 0 on a fresh fragment,
                    // so it also opens the progress dialog.
                    loadLeaderBoard(this.pageSize, false);
                    ItemBinding itemBinding3 = this.binding;
                    if (itemBinding3 != null) {
                        ((Button) itemBinding3.container).setOnClickListener(new MultiActionClickListener(4, this));
                        ItemBinding itemBinding4 = this.binding;
                        if (itemBinding4 != null) {
                            // The button background is cast to GradientDrawable and its fill
                            // recoloured with the shared primary colour, which Color.parseColor
                            // must be able to read.
                            GradientDrawable background = (GradientDrawable) ((Button) itemBinding4.contentView).getBackground();
                            if (background != null) {
                                background.setColor(Color.parseColor(AppGlobals.primaryColor));
                                return;
                            }
                            return;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            NullChecks.throwUninitialized("lAdapter");
            throw null;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Page size is fixed at 20. It sets the first request's size and is the threshold both for
     * adding the loading row and for scroll paging.
     */
    public LeaderBoardFragment(ScreenTracker navigationListener) {
        super(20);
        this.navigationListener = navigationListener;
        this.pageSize = 20;
    }
}
