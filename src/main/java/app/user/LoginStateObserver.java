/*
 * Pushes each observed value into one part of a LoginFragment, with the kind fixed at construction
 * picking the target. Kinds 0 and 1 set error text on the email and password inputs, kind 2
 * enables or disables the login button, and any other kind handles a Boolean outcome.
 */
package app.user;

import android.view.View;

import androidx.lifecycle.Observer;

import com.solrotro.base.ui.user.LoginFragment;

import m0.l_2;

public final class LoginStateObserver implements Observer {
    public final int kind;
    public final LoginFragment fragment;

    public LoginStateObserver(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = null;
        String str = null;
        LoginFragment loginFragment = this.fragment;
        // Any kind above 2 lands in default, so the value must then be a Boolean.
        switch (this.kind) {
            case 0:
                str = (String) obj;
                loginFragment.emailInput.setError(str);
                return;
            case 1:
                str = (String) obj;
                loginFragment.passwordInput.setError(str);
                return;
            case 2:
                bool = (Boolean) obj;
                // A null Boolean would throw NullPointerException on unboxing.
                loginFragment.loginButton.setEnabled(bool.booleanValue());
                return;
            default:
                bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    // The true case leaves the views untouched and only calls p on l_2.g of the
                    // fragment.
                    l_2.g(loginFragment).p();
                    return;
                } else {
                    // The spinner hides and the form returns.
                    loginFragment.progressView.setVisibility(View.GONE);
                    loginFragment.contentView.setVisibility(View.VISIBLE);
                    R1.i_2.f(loginFragment.requireView(), loginFragment.getString(2131951846)).g();
                    return;
                }
        }
    }
}
