/*
 * Validates login input as it is typed, with the kind fixed at construction deciding whether the
 * text is an email or a password. After each edit it writes an error message or null and a
 * validity flag into the fragment's LoginViewModel, then asks that model to recompute the form
 * flag. The before and on-change hooks do nothing.
 */
package app.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.solrotro.base.ui.user.LoginFragment;

public final class LoginTextWatcher implements TextWatcher {
    public final int kind;
    public final LoginFragment fragment;

    public LoginTextWatcher(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                LoginViewModel loginViewModel = this.fragment.viewModel;
                String email = editable.toString();
                loginViewModel.getClass();
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    loginViewModel.emailError.f(null);
                } else {
                    loginViewModel.emailError.f(loginViewModel.getApplication().getString(2131951847));
                }
                loginViewModel.emailValid.f(Boolean.valueOf(Patterns.EMAIL_ADDRESS.matcher(email).matches()));
                // Runs after emailValid is written, so the recomputed form flag sees the new
                // value.
                this.fragment.viewModel.updateFormValid();
                return;
            default:
                LoginViewModel loginViewModel2 = this.fragment.viewModel;
                String password = editable.toString();
                loginViewModel2.getClass();
                // Only emptiness is checked: a single space clears the error and counts as valid.
                if (password.isEmpty()) {
                    loginViewModel2.passwordError.f(loginViewModel2.getApplication().getString(2131951849));
                } else {
                    loginViewModel2.passwordError.f(null);
                }
                loginViewModel2.passwordValid.f(Boolean.valueOf(!password.isEmpty()));
                this.fragment.viewModel.updateFormValid();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int kind = this.kind;
    }
}
