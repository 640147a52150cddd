/*
 * Builds and shows a custom modal alert from the custom_dialog layout and forwards button taps to
 * a ButtonListener set by the caller. Each showAlertDialog call creates a new Dialog and stores it
 * in the dialog field. dismissDialog closes whichever dialog was shown last, so it must follow at
 * least one showAlertDialog call or it throws a NullPointerException. The yes and no buttons only
 * call the listener and never close the dialog themselves. The listener is read at tap time, so it
 * may be set after the dialog is shown.
 */
package com.solvefen.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvefen.R;

public class DialogManager {

    private Context context;
    private Dialog dialog;
    private TextView textView;
    private TextView textViewHeader;
    private ButtonListener customButtonListener;

    public DialogManager(Context context) {
        this.context = context;
    }

    public ButtonListener getCustomButtonListener() {
        return customButtonListener;
    }

    public void setCustomButtonListener(ButtonListener customButtonListener) {
        this.customButtonListener = customButtonListener;
    }

    public void showAlertDialog(String header, String text, String buttonNo, String buttonYes, int buttonSize, Activity activity) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        // Back presses and outside taps cannot close the dialog; only dismissDialog, directly or
        // through the optional cancel view, does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.whiteroundback);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        // Width is screen width minus 100 pixels, so a 1080-pixel screen gives 980.
        wlp.width = width - 100;
        dialog.getWindow().setAttributes(wlp);

        textView = (TextView) dialog.findViewById(R.id.textViewtext);
        textViewHeader = (TextView) dialog.findViewById(R.id.textViewHeader);
        textView.setText(text);

        // An empty header becomes INVISIBLE and keeps its space, while empty body text below
        // becomes GONE and collapses. A null header throws here.
        if (header.length() == 0) {
            textViewHeader.setVisibility(View.INVISIBLE);
        }

        textViewHeader.setText(header);

        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        }


        Button buttonYesPass = dialog.findViewById(R.id.button_yes);
        buttonYesPass.setText(buttonYes);
        buttonYesPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButtonListener != null) customButtonListener.yesButtonListener();
            }
        });

        Button buttonNoPass = dialog.findViewById(R.id.button_no);
        buttonNoPass.setText(buttonNo);
        buttonNoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButtonListener != null) customButtonListener.noButtonListener();
            }
        });

        // buttonSize 1 hides the no button, and 3 also reveals the cancel view. Any other value
        // shows both buttons and no cancel view.
        if (buttonSize == 1) {
            buttonNoPass.setVisibility(View.GONE);
        }

        if (buttonSize == 3) {
            RelativeLayout cancel = (RelativeLayout) dialog.findViewById(R.id.cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }

        // Showing is skipped when the activity is finishing, and any exception from show is caught
        // and dropped, so showAlertDialog does not throw at this step.
        try {
            if (!activity.isFinishing()) {
                if (dialog != null)
                    dialog.show();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface ButtonListener {
        public void yesButtonListener();

        public void noButtonListener();
    }

}
