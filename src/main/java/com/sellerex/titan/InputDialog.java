/*
 * A full-screen, transparent dialog that holds a single-line text field and an OK button for
 * collecting text. showInput first calls create(), so onCreate builds the layout and gives the
 * button its id. It then styles the pair either as a visible bar along the bottom or as a 1-pixel
 * hidden field, shows the dialog and requests the soft keyboard. Touches and back presses reach
 * the game through the listener and root layout. OK taps and dismissal notify it through runnables
 * posted to the game thread. getKeyboardOffset reports how far the keyboard pushes content up.
 */
package com.sellerex.titan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.concurrent.atomic.AtomicInteger;

public final class InputDialog extends Dialog {

    /**
     * Side margin, in raw pixels, around the visible field and the button; setMargins takes pixel
     * values.
     */
    private static int margin = 8;
    /**
     * View id source for platforms without View.generateViewId, shared by every dialog instance
     * and advanced only by compare-and-set.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    GameApp activity;
    TitanEditText editText;
    /**
     * Reused by getKeyboardOffset so each call fills the same Rect instead of allocating one.
     */
    private final Rect displayFrame;
    private InputRootLayout rootLayout;
    /**
     * Display width in pixels, read once at construction; the visible field is set to this width
     * on every show.
     */
    private int screenWidth;
    private Button okButton;
    /**
     * The field's default typeface, saved in onCreate so showInput can reset to it before any
     * custom font arrives.
     */
    private Typeface typeface;

    public InputDialog(GameApp activity)
    {
        super(activity);
        displayFrame = new Rect();
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        editText = new TitanEditText(activity);

        this.okButton = new Button(activity);

        this.rootLayout = new InputRootLayout(this.activity);

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
    }

    /**
     * Returns how many pixels the visible window falls short of viewHeight plus room for the
     * field, or 0 while the keyboard is hidden. Example: viewHeight 1920, visible frame 0 to 1100
     * and a field 120 high give 120 + (1920 - 1100) = 940.
     */
    public final float getKeyboardOffset(int viewHeight) {
        float offset = 0;

        if (VirtualKeyboardHandler.keyboardVisible) {
            editText.getWindowVisibleDisplayFrame(displayFrame);
            offset = editText.getHeight() + (viewHeight - (displayFrame.bottom - displayFrame.top));

            // A visible frame taller than viewHeight plus the field height would give a negative
            // offset, so it is floored at 0.
            if (offset < 0.0F) {
                offset = 0.0F;
            }
        }
        return offset;
    }

    /**
     * Makes the window transparent, undimmed, full-screen and the size of the display. onCreate
     * calls it, and showInput calls it again on each show.
     */
    public final void applyWindowFlags()
    {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The translucent bar flags exist only from KitKat on, so older versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void setInitialText(String text) {
        editText.replaceText(text);
    }

    /**
     * Hides the dialog and the keyboard and clears the field's focus. The keyboard-dismissed
     * callback goes to the game thread only when notifyDismiss is true and suppressCallback is
     * false. onInputDismissed runs whenever the input manager and field are present. Example: the
     * back key passes (true, false), so the callback is posted.
     */
    public final void dismissInput(final boolean notifyDismiss, final boolean suppressCallback)
    {
        hide();
        final InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((imm != null) && (editText != null)) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();

            if ((notifyDismiss) && (!suppressCallback)) {
                activity.runOnGameThread(new KeyboardDismissRunnable(this));
            }
            activity.onInputDismissed();
        }
    }

    public final void setInputFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    /**
     * Shows the dialog and requests the soft keyboard, returning whether that request was
     * accepted. canvasInput true gives a styled field and OK button on one row at the bottom.
     * False shrinks both to 1 pixel and strips their backgrounds.
     */
    public final boolean showInput(boolean canvasInput, String fontName)
    {
        // onCreate gives the OK button the id the layout rules below refer to.
        create();
        applyWindowFlags();

        if (canvasInput) {
            editText.setBackgroundResource(R.drawable.edit_text_style);
            editText.setTextAppearance(activity, R.style.largeEdittextText);
            editText.setWidth(screenWidth);
            // Resets to the default typeface first, so a font from an earlier show does not linger
            // while a new one loads.
            editText.setTypeface(typeface);

            if ((fontName != null) && (fontName.trim().length() > 0)) {
                // The font is loaded on the game thread and applied back on the UI thread, so the
                // default face shows until then.
                activity.runOnGameThread(new FontLoadRunnable(this, fontName));
            }
            okButton.setBackgroundResource(R.drawable.edit_text_style);
            okButton.setText(" \u2714 ");

            final RelativeLayout.LayoutParams okLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            okLayout.setMargins(0, 0, margin, 0);
            final RelativeLayout.LayoutParams inputLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            inputLayout.setMargins(margin, 0, margin, 0);
            inputLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            okLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Before Jelly Bean MR1 the start/end rules are unavailable, so left/right rules place
            // the field left of the button and align their tops.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                inputLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                inputLayout.addRule(RelativeLayout.LEFT_OF, okButton.getId());
                okLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                okLayout.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
            }
            else {
                okLayout.addRule(RelativeLayout.ALIGN_PARENT_END);
                inputLayout.addRule(RelativeLayout.START_OF, okButton.getId());
            }
            okButton.setLayoutParams(okLayout);
            // Measures the field in its new style, since its last layout may be none or the 1-pixel one.
            editText.measure(0, 0);
            // Gives the button the field's measured height so the two sit as one even row.
            okButton.setHeight(editText.getMeasuredHeight());
            editText.setLayoutParams(inputLayout);
        } else {
            // Hidden mode: the button keeps its id but shows no text or background and is 1 pixel
            // high.
            okButton.setBackgroundDrawable(null);
            okButton.setText("");
            okButton.setHeight(1);
            editText.setBackgroundDrawable(null);
            editText.setTextAppearance(activity, R.style.invisibleText);
            editText.setWidth(1);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            editText.setLayoutParams(params);
        }
        // Resize mode shrinks the window above the keyboard, so the bottom-aligned views stay in
        // view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The dialog is shown and the field focused before the keyboard request, which targets
        // that field.
        show();
        editText.requestFocus();
        final InputMethodManager inputMgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Tries a plain request, then a forced one. If both fail it toggles the keyboard as a last
        // resort but still returns false.
        boolean shown = inputMgr.showSoftInput(editText, 0);
        if (!shown) {
            shown = inputMgr.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            if (!shown) {
                inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }

        return shown;
    }

    public final void setImeAction(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    /**
     * Runs once through create() in showInput. It saves the default typeface and makes the field a
     * focusable single-line text input. It forwards touches on the root layout to the game, gives
     * the button an id and click listener, and adds both views.
     */
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        typeface = editText.getTypeface();

        editText.setFocusable(true);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_CLASS_TEXT);
        editText.setSingleLine();
        editText.setPrivateImeOptions("nm");
        rootLayout.setOnTouchListener(new InputTouchListener(this));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lock-free allocation: read the counter, compute the next value and retry if another
            // thread changed it first. The button takes the old value, so ids run 1, 2, 3 and so
            // on. When 16777215 is handed out, the counter wraps back to 1.
            while (true) {
                int oldId = idCounter.get();
                int newId = oldId + 1;

                // View ID must be in the range 0x01-0x00FFFFFF.
                if (newId > 16777215) {
                    newId = 1;
                }

                if (idCounter.compareAndSet(oldId, newId)) {
                    okButton.setId(oldId);
                    break;
                }
            }
        }
        else {
            okButton.setId(View.generateViewId());
        }
        okButton.setOnClickListener(new InputClickListener(this));

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Both views are added once here; each show afterwards only changes their styling and
        // layout params.
        rootLayout.addView(okButton);
        rootLayout.addView(editText);
        setContentView(rootLayout, params);

        applyWindowFlags();
    }
}
