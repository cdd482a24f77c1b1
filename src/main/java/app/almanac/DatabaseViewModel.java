/*
 * Keeps, for the application's lifetime in this view model, a new A_2 instance and the AppDatabase
 * from AppDatabase.getInstance; the constructor passes reflection exceptions on to its caller.
 */
package app.almanac;

import android.app.Application;

import androidx.lifecycle.A_2;
import androidx.lifecycle.AndroidViewModel;

import com.solrotro.base.db.AppDatabase;

import java.lang.reflect.InvocationTargetException;

public class DatabaseViewModel extends AndroidViewModel {

    public final AppDatabase database;

    public final A_2 state;

    public DatabaseViewModel(Application application) throws NoSuchMethodException, InvocationTargetException {
        super(application);
        this.state = new A_2();
        this.database = AppDatabase.getInstance(application);
    }

}
