/*
 * Holds the input of a registration form as LiveData fields. It checks the email, password and
 * confirmation with patterns and sets a matching error field for each check. It also merges a
 * picked date and time into one UTC timestamp string. Construction first checks the master key
 * spec, creates that AES key in the Android keystore if the alias is absent, and builds the key
 * and value keysets tied to it. A failed check throws, so no instance exists with a rejected spec.
 * validateForm is the entry point that runs all three field checks together.
 */
package app.user;

import S3.u_2;

import android.app.Application;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.KeyGenerator;

public class RegistrationViewModel extends AndroidViewModel {

    // User inputs
    public final MutableLiveData email = new MutableLiveData();
    public final MutableLiveData password = new MutableLiveData();
    public final MutableLiveData confirmPassword = new MutableLiveData();
    public final MutableLiveData name = new MutableLiveData();
    public final MutableLiveData phone = new MutableLiveData();
    public final MutableLiveData address = new MutableLiveData();
    public final MutableLiveData location = new MutableLiveData();
    public final MutableLiveData gender = new MutableLiveData();
    public final MutableLiveData category = new MutableLiveData();

    // Date/time
    public final MutableLiveData dateLiveData = new MutableLiveData();
    public final MutableLiveData timeLiveData = new MutableLiveData();
    public final MutableLiveData dateTimeLiveData = new MutableLiveData();

    // Validation
    public final MutableLiveData emailError = new MutableLiveData();
    public final MutableLiveData passwordError = new MutableLiveData();
    public final MutableLiveData confirmPasswordError = new MutableLiveData();
    public final MutableLiveData submitEnabled = new MutableLiveData();
    /**
     * Starts false. Only validateForm changes it.
     */
    public final MutableLiveData formValid = new MutableLiveData<>(false);

    // States
    public final MutableLiveData formVisible = new MutableLiveData<>(true);
    public final MutableLiveData loading = new MutableLiveData<>(false);
    public final MutableLiveData resultVisible = new MutableLiveData<>(false);

    /**
     * Assigned as the last step of the constructor, so it is set only after every key check and
     * keyset step has succeeded.
     */
    public final Z2.a_2 encryptionHelper;

    /**
     * Throws IllegalArgumentException when the spec differs from the one accepted setup.
     * IOException and GeneralSecurityException come from the keystore and key generation.
     */
    public RegistrationViewModel(Application application) throws IOException, GeneralSecurityException {
        super(application);
        Object preloaded = Z2.a_2.a;
        Application app = getApplication();
        Z2.a_2 helper = new Z2.a_2();

        // Validate the master key spec and create the key in the Android keystore if missing
        KeyGenParameterSpec keySpec = A0.e_2.a;
        if (keySpec.getKeySize() != 256) {
            String message = "invalid key size, want 256 bits got " + keySpec.getKeySize() + " bits";
            throw new IllegalArgumentException(message);
        }
        // Arrays.equals needs the exact array, so a spec listing {"GCM", "CBC"} is rejected as
        // well as one without GCM.
        if (!Arrays.equals(keySpec.getBlockModes(), new String[]{"GCM"})) {
            String message = "invalid block mode, want GCM got " + Arrays.toString(keySpec.getBlockModes());
            throw new IllegalArgumentException(message);
        }
        // A spec with only one of the two purposes is rejected.
        if (keySpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            String message = "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keySpec.getPurposes();
            throw new IllegalArgumentException(message);
        }
        if (!Arrays.equals(keySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            String message = "invalid padding mode, want NoPadding got " + Arrays.toString(keySpec.getEncryptionPaddings());
            throw new IllegalArgumentException(message);
        }
        // User authentication is allowed only with a validity window of at least 1 second, so a
        // duration of 0 or -1 is rejected.
        if (keySpec.isUserAuthenticationRequired() && keySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        String keystoreAlias = keySpec.getKeystoreAlias();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded, here with no input, before containsAlias can be
        // queried.
        keyStore.load(null);
        // The key is generated only when the alias is missing. Later constructions reuse the
        // stored key instead of replacing it.
        if (!keyStore.containsAlias(keystoreAlias)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(keySpec);
            keyGenerator.generateKey();
        }
        String masterKeyAlias = keySpec.getKeystoreAlias();

        // Build the key and value keysets for the encrypted preferences
        A0.b_2 keyScheme = A0.b_2.AES256_SIV;
        A0.c_2 valueScheme = A0.c_2.AES256_GCM;
        h2.a_2.a();
        f2.a_2.a();
        u_2 keyKeysetBuilder = new u_2(2);
        keyKeysetBuilder.f = keyScheme.i;
        keyKeysetBuilder.k(app, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
        keyKeysetBuilder.j("android-keystore://" + masterKeyAlias);
        S2.i_2 keyKeysetHandle = keyKeysetBuilder.b().l();
        u_2 valueKeysetBuilder = new u_2(2);
        valueKeysetBuilder.f = valueScheme.i;
        valueKeysetBuilder.k(app, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
        valueKeysetBuilder.j("android-keystore://" + masterKeyAlias);
        S2.i_2 valueKeysetHandle = valueKeysetBuilder.b().l();
        e2.c_2 keyCipher = (e2.c_2) keyKeysetHandle.e(e2.c_2.class);
        e2.a_2 valueCipher = (e2.a_2) valueKeysetHandle.e(e2.a_2.class);
        app.getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE);
        new ArrayList<>();
        encryptionHelper = helper;
    }

    /**
     * Does nothing until both date and time are set. The day comes from the date value and the
     * hour and minute from the time value, while seconds come from the date value. Fields are read
     * and set in the default time zone but printed in UTC with a literal Z. For example, in a
     * UTC+2 zone a picked time of 09:30 appears as 07:30:ss Z, and milliseconds are dropped.
     */
    public final void updateDateTime() {
        Long date = (Long) dateLiveData.getValue();
        Long time = (Long) timeLiveData.getValue();

        if (date != null && time != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);

            Calendar timeCal = Calendar.getInstance();
            timeCal.setTimeInMillis(time);

            calendar.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedDateTime = sdf.format(calendar.getTime());
            dateTimeLiveData.f(formattedDateTime);
        }
    }

    /**
     * Returns true only when both values are present and equal. If either is null it returns false
     * and leaves confirmPasswordError untouched. For example, "abc" and "abd" set the mismatch
     * message.
     */
    public final boolean validatePasswordsMatch() {
        String pass = (String) password.getValue();
        String confirm = (String) confirmPassword.getValue();
        if (pass != null && confirm != null) {
            boolean match = pass.equals(confirm);
            if (!match) {
                confirmPasswordError.f("Passwords do not match.");
            } else {
                confirmPasswordError.f(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Each validator is called into its own local before the combined test, so all three run every
     * time and every error field is refreshed, even when an earlier check fails.
     */
    public final boolean validateForm() {
        boolean emailValid = validateEmail();
        boolean passwordValid = validatePassword();
        boolean passwordsMatch = validatePasswordsMatch();

        if (emailValid && passwordValid && passwordsMatch) {
            formValid.f(true);
            return true;
        } else {
            formValid.f(false);
            return false;
        }
    }

    public final boolean validatePassword() {
        String pass = (String) password.getValue();
        // A missing password fails without setting passwordError.
        if (pass == null) return false;

        // The lookaheads require a lowercase letter, an uppercase letter, a digit, and a non-word
        // character or underscore, within 8 to 20 characters in total. "Passw0rd!" passes;
        // "password1!" fails for lacking an uppercase letter.
        String pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W_]).{8,20}$";

        if (!pass.matches(pattern)) {
            passwordError.f("Password must be 8-20 characters, include at least one uppercase letter, one number, and one special character.");
            return false;
        } else {
            passwordError.f(null);
            return true;
        }
    }

    public final boolean validateEmail() {
        String emailStr = (String) email.getValue();
        if (emailStr == null) return false;

        String pattern = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";

        if (!emailStr.matches(pattern)) {
            emailError.f("Please enter a valid email.");
            return false;
        } else {
            emailError.f(null);
            return true;
        }
    }
}
