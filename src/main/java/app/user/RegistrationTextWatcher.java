/*
 * Copies each edit of a registration field into the RegistrationViewModel, with kind 0 for email,
 * 1 for password and any other kind for the confirm password. Only afterTextChanged acts.
 */
package app.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrotro.base.ui.user.RegistrationFragment;

public final class RegistrationTextWatcher implements TextWatcher {
    public final int kind;
    public final RegistrationFragment fragment;

    public RegistrationTextWatcher(RegistrationFragment registrationFragment, int i) {
        this.kind = i;
        this.fragment = registrationFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // No checking happens here; the raw text is passed straight to f.
                this.fragment.viewModel.email.f(editable.toString());
                return;
            case 1:
                this.fragment.viewModel.password.f(editable.toString());
                return;
            default:
                // Any kind other than 0 or 1 falls through to the confirm-password holder.
                this.fragment.viewModel.confirmPassword.f(editable.toString());
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
