/*
 * Stand-in for Android-PickerView's common part (not served): a platform dialog whose title bar,
 * in the given colours, holds the cancel and submit buttons above the picker content.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    /**
     * Colours left unset stay 0, which is fully transparent, and texts left unset stay null, so
     * the title buttons show nothing; Android-PickerView falls back to its own default colours and
     * cancel and submit texts.
     */
    int titleBgColor;
    int cancelColor;
    int submitColor;
    String cancelText;
    String submitText;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * The pickers the dialog shows, made anew for each show().
     */
    protected abstract View createContent();

    /**
     * Hands the picked value to the listener.
     */
    protected abstract void onSubmit(View submitView);

    public void show() {
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(titleBgColor);
        View content = createContent();
        final AlertDialog dialog = new AlertDialog.Builder(context).setCustomTitle(titleBar).setView(content).create();
        final TextView cancel = titleButton(titleBar, cancelText, cancelColor, Gravity.START);
        final TextView submit = titleButton(titleBar, submitText, submitColor, Gravity.END);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v == submit) {
                    onSubmit(submit);
                }
            }
        };
        cancel.setOnClickListener(listener);
        submit.setOnClickListener(listener);
        dialog.show();
    }

    private TextView titleButton(LinearLayout titleBar, String text, int color, int gravity) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(gravity);
        button.setText(text);
        button.setTextColor(color);
        titleBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * The builder calls both picker builders share.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<B extends Builder<B, V>, V extends BasePickerView> {
        protected final V view;

        protected Builder(V view) {
            this.view = view;
        }

        public B setTitleBgColor(int color) {
            view.titleBgColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            view.cancelColor = color;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            view.submitColor = color;
            return (B) this;
        }

        public B setCancelText(String text) {
            view.cancelText = text;
            return (B) this;
        }

        public B setSubmitText(String text) {
            view.submitText = text;
            return (B) this;
        }

        public V build() {
            return view;
        }
    }
}
