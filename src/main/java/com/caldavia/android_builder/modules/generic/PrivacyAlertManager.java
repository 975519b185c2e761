/*
 * Shows a privacy dialog from the privacy_link_dialog layout and wires listeners to its link and
 * two buttons. The bound view fields are assigned only when showAlert binds them, so the three
 * setters need showAlert to have run first. Both buttons dismiss the dialog before they call the
 * listener they were given. Only the latest dialog is kept, in one field.
 */
package com.caldavia.android_builder.modules.generic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class PrivacyAlertManager {

    @BindView(R.id.policy_link)
    TextView policyLink;
    @BindView(R.id.accept_button)
    View acceptButton;
    @BindView(R.id.not_accept_button)
    View notAcceptButton;

    private AlertDialog alertDialog;

    @Inject
    PrivacyAlertManager() {}

    public void showAlert(Context context, LayoutInflater inflater) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null root inflates the view without a parent, because the dialog provides the
        // container through setView.
        View view = inflater.inflate(R.layout.privacy_link_dialog, null);

        builder.setView(view);
        // Binding after every inflation points the fields at the newest dialog's views.
        ButterKnife.bind(this, view);

        alertDialog = builder.create();
        alertDialog.show();

    }

    public void setPolicyLinkOnclick(View.OnClickListener listener) {
        policyLink.setOnClickListener(listener);
    }

    public void setAcceptButtonOnClick(View.OnClickListener listener) {
        acceptButton.setOnClickListener(view -> {
            // Dismissing first means that the listener runs with the dialog closed and alertDialog
            // already null.
            safeDismissAlert();
            listener.onClick(view);
        });
    }

    public void setNotAcceptButtonOnClick(View.OnClickListener listener) {
        notAcceptButton.setOnClickListener(view -> {
            safeDismissAlert();
            listener.onClick(view);
        });
    }

    /**
     * Calling it again after a dismissal does nothing, because the field is nulled.
     */
    public void safeDismissAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

}
