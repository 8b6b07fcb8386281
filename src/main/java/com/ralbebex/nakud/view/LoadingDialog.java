/*
 * A dialog that shows a tips text from the TLoadingBinding layout. The base constructor inflates
 * and sets the content; the other two build on it, adding cancelability or a title.
 */
package com.ralbebex.nakud.view;

import android.app.Activity;
import android.app.Dialog;

import com.ralbebex.nakud.databinding.TLoadingBinding;

public class LoadingDialog extends Dialog {
    private final TLoadingBinding binding;
    /**
     * True only for dialogs made by the title constructor.
     */
    private boolean withTitle;

    public LoadingDialog(Activity activity) {
        super(activity);
        // Uses the dialog's own inflater, which is available once super has set up the dialog.
        binding = TLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Back closes the dialog only when withPressBack is true.
     */
    public LoadingDialog(Activity activity, String tips, boolean withPressBack) {
        this(activity);
        setTips(tips);
        setCancelable(withPressBack);
    }

    public LoadingDialog(Activity activity, String title, String tips) {
        this(activity);
        setTitle(title);
        setTips(tips);
        withTitle = true;
    }

    public boolean isWithTitle() {
        return withTitle;
    }

    public void setTips(String tips) {
        binding.tipsLoding.setText(tips);
    }
}
