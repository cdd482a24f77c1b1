/*
 * Applies registration view-model updates to a RegistrationFragment, with the kind fixed at
 * construction picking the target view. Kinds 0, 6, and 7 or above set error text on the confirm,
 * email and password inputs. Kind 1 toggles the register button, kind 2 shows a message, and kinds
 * 3 to 5 show or hide the form, progress and result views.
 */
package app.user;

import android.view.View;

import androidx.lifecycle.Observer;

import com.solrotro.base.ui.user.RegistrationFragment;

public final class RegistrationStateObserver implements Observer {
    public final int kind;
    public final RegistrationFragment fragment;

    public RegistrationStateObserver(RegistrationFragment registrationFragment, int i) {
        this.kind = i;
        this.fragment = registrationFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // A null message clears the error.
                fragment.confirmPasswordInput.setError((String) value);
                return;
            case 1:
                fragment.registerButton.setEnabled(((Boolean) value).booleanValue());
                return;
            case 2:
                String message = (String) value;
                // A null message is skipped, so clearing the value shows nothing.
                if (message != null) {
                    R1.i_2.f(fragment.requireView(), message).g();
                    return;
                }
                return;
            case 3:
                // True maps to VISIBLE and false to GONE; a null Boolean throws
                // NullPointerException on unboxing.
                fragment.formView.setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 4:
                fragment.progressView.setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 5:
                fragment.resultView.setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 6:
                fragment.emailInput.setError((String) value);
                return;
            default:
                fragment.passwordInput.setError((String) value);
                return;
        }
    }
}
