/*
 * Handles a click for one of two kinds of owner, chosen by type: a multiple-choice row, which
 * selects its answer, or a repro-steps row, which passes the item at its position onward. Each
 * constructor fixes the type, so onClick casts owner and data back according to the constructor
 * that was used.
 */
package survey.mcq;

import android.view.View;

import com.instabug.survey.R;

import java.util.List;

import app.adapter.DetailViewHolder;

import bug.reprosteps2.ReproStepsAdapter;

import app.core3.AccessibilityHelper;

import listeners.ReceiptActionListener;

public final class McqItemClickListener implements View.OnClickListener {

    // 0: answer selection in an MCQ adapter, 1: item action in a repro steps adapter
    public final int type;
    public final Object owner;
    public final Object data;
    public final int position;

    public McqItemClickListener(ReproStepsAdapter owner, DetailViewHolder data, int position) {
        type = 1;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object data = this.data;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                final McqAnswersAdapter adapter = (McqAnswersAdapter) owner;
                final String selectedAnswer = (String) data;
                // Setting the index and then notifying makes every visible row rebind, which
                // restyles both the newly selected row and the previously selected one.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                AccessibilityHelper.announceForAccessibility(
                        selectedAnswer
                                + " "
                                + view.getResources().getString(R.string.ib_selected)
                );
                // adapter.listener is non-null here because bindView creates these listeners only
                // when it is set.
                adapter.listener.onAnswerChanged(selectedAnswer);
                return;
            }
            default: {
                ReproStepsAdapter stepsAdapter = (ReproStepsAdapter) owner;
                ((ReceiptActionListener) stepsAdapter.items).accept(((List) stepsAdapter.source).get(position));
                return;
            }
        }
    }

    public McqItemClickListener(McqAnswersAdapter owner, int position, String data) {
        type = 0;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

}
