/*
 * Holds login form state: validity flags, error messages, a loading flag, email and password
 * holders, and a UserRepository made from the application. updateFormValid folds the two field
 * flags into the form flag.
 */
package app.user;

import android.app.Application;

import androidx.lifecycle.A_2;
import androidx.lifecycle.AndroidViewModel;

import java.io.IOException;
import java.security.GeneralSecurityException;

import repository.UserRepository;

public class LoginViewModel extends AndroidViewModel {
    public final A_2 loading;
    public final A_2 emailValid;
    public final A_2 passwordValid;
    public final A_2 formValid;
    public final A_2 emailError;
    public final A_2 passwordError;

    public final UserRepository repository;

    public final A_2 email = new A_2();
    public final A_2 password = new A_2();

    public LoginViewModel(final Application application) throws IOException, GeneralSecurityException {
        super(application);
        // Flags start as false and error holders start with no argument; the constructor declares
        // IOException and GeneralSecurityException, so callers must handle them.
        loading = new A_2(false);
        emailValid = new A_2(false);
        passwordValid = new A_2(false);
        formValid = new A_2(false);
        emailError = new A_2();
        passwordError = new A_2();

        repository = new UserRepository(getApplication());
    }

    public final void updateFormValid() {
        // Boolean.TRUE.equals turns a null flag into false, so the form is valid only when both
        // flags hold TRUE.
        final boolean isEmailValid = Boolean.TRUE.equals(emailValid.d());
        final boolean isPasswordValid = Boolean.TRUE.equals(passwordValid.d());
        final boolean result = isEmailValid && isPasswordValid;
        formValid.f(result);
    }
}
