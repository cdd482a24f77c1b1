/*
 * AndroidViewModel that builds one UserRepository from the application at construction and exposes
 * it. The constructor declares IOException and GeneralSecurityException for callers to handle.
 */
package app.user;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.io.IOException;
import java.security.GeneralSecurityException;

import repository.UserRepository;

public class RepositoryViewModel extends AndroidViewModel {
    public final UserRepository repository;
    public RepositoryViewModel(final Application application) throws IOException, GeneralSecurityException {
        super(application);
        repository = new UserRepository(application);
    }
}
