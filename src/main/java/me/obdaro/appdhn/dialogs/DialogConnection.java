/*
 * A Dialog with two states that callers switch between. showLoadMessage shows the spinner and the
 * text and hides both buttons; showLoadedMessage hides the spinner and shows the text with Accept
 * and Retry. The constructor sets the layout, finds the four views, wires each button to the
 * listener and starts in the loading state with the loading string. Clicks go to whichever
 * listener setOnDialogClick set last and do nothing while none is set.
 */
package me.obdaro.appdhn.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.obdaro.appdhn.R;

/**
 * Loading dialog shared by the screens that wait on the network or the map: a spinner with a
 * text while loading, or a message with Accept and Retry once loading has failed.
 */
public class DialogConnection extends Dialog {

    public interface onDialogClick {
        void onAccept();

        void onRetry();
    }

    /**
     * Null until setOnDialogClick is called, so both button handlers check it on every click.
     */
    private onDialogClick listener;
    private final ProgressBar progressBar;
    private final TextView dialogMessage;
    private final Button acceptBtn;
    private final Button retryBtn;

    public DialogConnection(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_connection);
        progressBar = findViewById(R.id.progressBar);
        dialogMessage = findViewById(R.id.dialog_message);
        acceptBtn = findViewById(R.id.accept_btn);
        retryBtn = findViewById(R.id.retry_btn);
        acceptBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAccept();
            }
        });
        retryBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
        // This call must come after the four findViewById calls, since it changes all of those
        // views.
        showLoadMessage(context.getString(R.string.loading));
    }

    public void setOnDialogClick(onDialogClick listener) {
        this.listener = listener;
    }

    public void showLoadMessage(String text) {
        progressBar.setVisibility(View.VISIBLE);
        dialogMessage.setText(text);
        acceptBtn.setVisibility(View.GONE);
        retryBtn.setVisibility(View.GONE);
    }

    public void showLoadedMessage(String text) {
        progressBar.setVisibility(View.GONE);
        dialogMessage.setText(text);
        acceptBtn.setVisibility(View.VISIBLE);
        retryBtn.setVisibility(View.VISIBLE);
    }
}
