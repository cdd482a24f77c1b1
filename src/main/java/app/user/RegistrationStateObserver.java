package app.user;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.solrotro.base.ui.user.RegistrationFragment;

public final class RegistrationStateObserver implements Observer {
    public final int kind;
    public final RegistrationFragment fragment;

    public RegistrationStateObserver(RegistrationFragment registrationFragment, int i) {
        this.kind = i;
        this.fragment = registrationFragment;
    }

    /**
     * The kind chosen at construction fixes which LiveData this observer handles and the type it
     * casts to.
     */
    @Override
    public final void onChanged(Object obj) {
        String str = null;
        Boolean bool = null;
        Fragment currentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                str = (String) obj;
                // A null message clears the error.
                ((RegistrationFragment) currentFragment).confirmPasswordInput.setError(str);
                return;
            case 1:
                bool = (Boolean) obj;
                ((RegistrationFragment) currentFragment).registerButton.setEnabled(bool.booleanValue());
                return;
            case 2:
                str = (String) obj;
                if (str != null) {
                    R1.i_2.f(currentFragment.requireView(), str).g();
                    return;
                }
                return;
            case 3:
                bool = (Boolean) obj;
                ((RegistrationFragment) currentFragment).formView.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 4:
                Boolean bool2 = (Boolean) obj;
                ((RegistrationFragment) currentFragment).progressView.setVisibility(bool2.booleanValue() ? 0 : 8);
                return;
            case 5:
                Boolean bool3 = (Boolean) obj;
                ((RegistrationFragment) currentFragment).resultView.setVisibility(bool3.booleanValue() ? 0 : 8);
                return;
            case 6:
                str = (String) obj;
                ((RegistrationFragment) currentFragment).emailInput.setError(str);
                return;
            default:
                str = (String) obj;
                ((RegistrationFragment) currentFragment).passwordInput.setError(str);
                return;
        }
    }
}
