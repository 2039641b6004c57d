/*
 * Shows one non-cancelable alert for API errors, built through the AndroidAnnotations-generated
 * ErrorDialog_ builder that carries the TYPE argument. Callers go through the static show methods,
 * which create nothing while a fragment tagged "ErrorDialog" is attached. The TYPE picks the
 * button: INIT posts OnScreenRepeatInitRequestEvent on the bus for a retry, SCREEN offers a plain
 * OK, HOME and OTHER add none.
 */
package com.jalvivio.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jalvivio.cz.scootshop.R;
import com.jalvivio.event.JalvivioBus;
import com.jalvivio.event.OnScreenRepeatInitRequestEvent;
import com.jalvivio.preferences.Configuration_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment
public class ErrorDialog extends DialogFragment {
    public enum TYPE {INIT, HOME, SCREEN, OTHER}
    @InstanceState
    @FragmentArg
    TYPE type;
    @Bean
    JalvivioBus jalvivioBus;
    @Pref
    Configuration_ configuration;

    /**
     * Only show(activity, type, msg) sets this, after building, and it is neither a fragment
     * argument nor saved state, so a dialog the system recreates has null here and shows the
     * generic message.
     */
    String msg;

    @Override @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment applies its own cancelable flag to the dialog it creates, so this is set
        // here as well as on the builder.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.application_name).setCancelable(false);
        // the raw message is only shown against the development server
        if(msg != null && "app-dev.vendor.example".equals(configuration.baseUrl().get())){
            builder.setMessage(msg);
        } else {
            builder.setMessage(R.string.gen_api_error);
        }
        // OTHER has no case, so it gets the same result as HOME: no button.
        switch(type){
            case HOME:
                break;
            case INIT :
                builder.setPositiveButton(R.string.gen_retry, (dialogInterface, i) -> jalvivioBus.post(new OnScreenRepeatInitRequestEvent()));
                break;
            case SCREEN:
                builder.setPositiveButton(R.string.gen_ok, null);
                break;
        }
        return builder.create();
    }

    public static void show(FragmentActivity activity, ErrorDialog.TYPE type, String msg){
        FragmentManager fm = activity.getSupportFragmentManager();
        // A second request while one is showing is dropped, even if its type or message differs.
        if (fm.findFragmentByTag("ErrorDialog") == null) {
            ErrorDialog dialog = ErrorDialog_.builder().type(type).build();
            dialog.msg = msg;
            dialog.show(fm, "ErrorDialog");
        }
    }

    public static void show(FragmentActivity activity, ErrorDialog.TYPE type){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag("ErrorDialog") == null) {
            ErrorDialog_.builder().type(type).build().show(fm, "ErrorDialog");
        }
    }
}
