/*
 * An edit text that draws its own PIN layout in place of the normal text and background: maxLength
 * slots across the padded width, each with an underline and the typed character centred above it.
 * The constructor scales the spacing and stroke sizes by screen density, reads android:maxLength,
 * and installs an ActionModeCallback and a ListenerDispatcher through the superclass. Callers
 * cannot replace those two through the public setters: setting a selection callback throws, and
 * setOnClickListener only stores the listener in clickListener.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;

import com.good2go.app.R;

import app.text.ActionModeCallback;

import app.player.ui.ListenerDispatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.AppGlobals;

public class PinEntryEditText extends AppCompatEditText {


    /**
     * Recomputed on every onDraw from the current width.
     */
    public float charWidth;
    public View.OnClickListener clickListener;
    /**
     * In dp until the constructor multiplies it by density. A negative value selects the layout
     * where each gap is as wide as a slot.
     */
    public float spacing = 24;
    public float maxLength = 4;
    /**
     * The gap between the underline and the character's baseline; it is also scaled by density in
     * the constructor.
     */
    public float underlineOffset = 8;
    public float normalStrokeWidth = 1f;
    public float focusedStrokeWidth = 2f;

    public final Paint underlinePaint;

    public static final int DEFAULT_FLAG = 0;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_focused}}, new int[]{Color.GREEN, Color.BLACK, Color.GRAY});
        float density = context.getResources().getDisplayMetrics().density;
        normalStrokeWidth *= density;
        focusedStrokeWidth *= density;
        TextPaint textPaint = getPaint();
        // Copied from the text paint, so it starts with the same settings; onDraw then changes its
        // width and colour for each slot.
        underlinePaint = new Paint(textPaint);
        underlinePaint.setStrokeWidth(normalStrokeWidth);
        int[] colors = new int[3];
        if (!isInEditMode()) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorControlActivated, typedValue, true);
            colors[0] = typedValue.data;
            context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            colors[1] = typedValue.data;
            context.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
            colors[2] = typedValue.data;
        }
        // Removing the background leaves only the underlines drawn in onDraw.
        setBackgroundResource(0);
        spacing *= density;
        underlineOffset *= density;
        // attrs must not be null here, so the view is expected to be inflated from XML. The slot
        // count defaults to 4 when the attribute is absent.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        // Goes through super, because this class's override throws.
        super.setCustomSelectionActionModeCallback(new ActionModeCallback(PinEntryEditText.this));
        // Goes through super, because this class's override only stores the listener.
        super.setOnClickListener(new ListenerDispatcher(16, PinEntryEditText.this));
    }



    /**
     * super.onDraw is never called, so the platform's own text and cursor are not drawn; only the
     * slots below appear.
     */
    @Override public final void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        // A negative spacing makes the gaps as wide as the slots
        if (spacing < 0) {
            // For example, 700px across 4 slots: with negative spacing, each slot is 700/7 = 100
            // and slots step by 200. With spacing at 48px, each slot is (700 - 3×48)/4 = 139 and
            // slots step by 187.
            charWidth = (availableWidth / (maxLength * 2 - 1));
        } else {
            charWidth = ((availableWidth - (maxLength - 1) * spacing) / maxLength);
        }

        int startX = getPaddingLeft();

        int bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);
        // One underline per slot; the slot at the cursor is highlighted while focused
        for (int index = 0; index < maxLength; index++) {
            // The highlighted slot is the first empty one. Once the text fills every slot, no slot
            // is highlighted.
            boolean cursor = (index == textLength);
            if (isFocused()) {
                underlinePaint.setStrokeWidth(focusedStrokeWidth);
                underlinePaint.setColor(getResources().getColor(R.color.TILE_GREY));
                // parseColor throws IllegalArgumentException if AppGlobals.primaryColor is not a
                // colour string it can parse.
                if (cursor) underlinePaint.setColor(Color.parseColor(AppGlobals.primaryColor));
            } else {
                underlinePaint.setStrokeWidth(normalStrokeWidth);
                underlinePaint.setColor(getResources().getColor(R.color.TILE_GREY));
            }
            canvas.drawLine(startX, bottom, startX + charWidth, bottom, underlinePaint);

            // Only slots that hold a character get text. Characters beyond maxLength are never
            // drawn, because the loop stops at maxLength.
            if (getText().length() > index) {
                // Centres the glyph in its slot, e.g. a slot at 10 that is 139 wide with a 30px
                // glyph gives 10 + 69.5 - 15 = 64.5.
                float textX = startX + charWidth / 2 - textWidths[index] / 2;
                canvas.drawText(text, index, index + 1, textX, bottom - underlineOffset, getPaint());
            }
            if (spacing < 0) {
                // The next start is truncated to an int on each step, so fractional widths drop a
                // little at every slot.
                startX = (int) (startX + charWidth * 2);
            } else {
                startX = (int) (charWidth + spacing + startX);
            }


        }

    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is only stored here; it is not registered with the view.
        clickListener = listener;
    }


}
