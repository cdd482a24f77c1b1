package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's SupportFactory. It opens the database through the framework SQLite,
 * unencrypted: the passphrase is kept but not used.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // SQLCipher's factory keys the database with the passphrase; this one cannot open an
        // encrypted file.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
