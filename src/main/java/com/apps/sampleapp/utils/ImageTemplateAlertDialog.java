/*
 * Shows one modal message dialog at a time through static state. Each show call first dismisses
 * any dialog on screen and drops the stored builder, then builds a fresh dialog with a title, a
 * message and a single positive button.
 */
package com.apps.sampleapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ImageTemplateAlertDialog {

    private static AlertDialog.Builder malertDialog;

    private static AlertDialog dialogueAlert;

    public static AlertDialog.Builder getAlertDialogContext(Context context) {
        if (malertDialog != null) {
            return malertDialog;
        } else {
            return new AlertDialog.Builder(context);
        }
    }

    public static void showAlertDialog(Context context, String title, String message,
                                       String buttonText,
                                       DialogInterface.OnClickListener positiveButtonListener) {
        dismissDialog();
        destroyDialog();
        malertDialog = getAlertDialogContext(context);

        malertDialog.setTitle(title);
        malertDialog.setMessage(message);
        malertDialog.setPositiveButton(buttonText, positiveButtonListener);

        // Not cancelable, so a back press or an outside tap won't close it; only the button or
        // dismissDialog does.
        malertDialog.setCancelable(false);
        dialogueAlert = malertDialog.show();
    }

    public static void dismissDialog() {
        if (dialogueAlert != null) {
            dialogueAlert.dismiss();
            dialogueAlert = null;
        }
    }

    public static void destroyDialog() {
        if (malertDialog != null)
            malertDialog = null;
    }

}
