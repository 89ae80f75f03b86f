// Stand-in for the colour picker dialog library (seen in the app as k.b.a.a.ColorPickerDialog / c_2,
// colorpicker, picker.color.dialog.widget and widget.color.picker.dialog), which is not served. One
// class for all callers: a grid of colour swatches (12 hues in five shades, and greys), a preview, an
// opacity slider when setOptionEnabled(true), Cancel and OK. OK passes the chosen colour to
// colorListener; Cancel keeps the last one chosen.
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draromex.photoeditor.photocollage.R;

public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    private static final int HUES = 12;
    /** Saturation and value of each shade row. */
    private static final float[][] SHADES = {{0.3f, 1f}, {0.6f, 1f}, {1f, 1f}, {1f, 0.75f}, {1f, 0.5f}};

    public OnColorChangeListener colorListener;
    private int color, pending;
    private final View preview;
    private final SeekBar alpha;
    private final LinearLayout alphaRow;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        color = initialColor;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        int swatch = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f / HUES);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        for (int row = 0; row <= SHADES.length; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int hue = 0; hue < HUES; hue++) {
                int swatchColor = row < SHADES.length
                        ? Color.HSVToColor(new float[]{hue * 360f / HUES, SHADES[row][0], SHADES[row][1]})
                        : Color.HSVToColor(new float[]{0f, 0f, 1f - hue / (HUES - 1f)});
                View view = new View(context);
                view.setBackgroundColor(swatchColor);
                view.setTag(swatchColor);
                view.setOnClickListener(v -> onSwatchClick((Integer) v.getTag()));
                line.addView(view, new LinearLayout.LayoutParams(swatch, swatch));
            }
            root.addView(line);
        }

        preview = new View(context);
        preview.setId(R.id.color_picker_preview);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, swatch * 2);
        previewParams.topMargin = padding;
        root.addView(preview, previewParams);

        alphaRow = new LinearLayout(context);
        alphaRow.setVisibility(View.GONE);
        TextView alphaLabel = new TextView(context);
        alphaLabel.setText(R.string.color_picker_opacity);
        alphaRow.addView(alphaLabel);
        alpha = new SeekBar(context);
        alpha.setId(R.id.color_picker_alpha);
        alpha.setMax(255);
        alpha.setOnSeekBarChangeListener(this);
        alphaRow.addView(alpha, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(alphaRow);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.color_picker_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(context);
        ok.setId(R.id.color_picker_ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            color = pending;
            if (colorListener != null) {
                colorListener.onColorChanged(color);
            }
            dismiss();
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /** Shows the opacity slider; without it every colour is opaque. */
    public void setOptionEnabled(boolean enabled) {
        alphaRow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setPending(color);
    }

    /** Takes the swatch's colour, with the slider's opacity when it shows. */
    private void onSwatchClick(int swatchColor) {
        int alphaBits = alphaRow.getVisibility() == View.VISIBLE ? alpha.getProgress() << 24 : 0xFF000000;
        setPending((swatchColor & 0xFFFFFF) | alphaBits);
    }

    private void setPending(int newColor) {
        pending = newColor;
        preview.setBackgroundColor(newColor);
        alpha.setProgress(Color.alpha(newColor));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            setPending((pending & 0xFFFFFF) | progress << 24);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
