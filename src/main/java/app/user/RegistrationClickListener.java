/*
 * Handles the registration screen's buttons, with the kind fixed at construction selecting the
 * action. One kind stores the picked time of day in the RegistrationViewModel and shows it, four
 * kinds open the date or time picker, and one kind validates the form. If validation passes, it
 * switches the view model to a loading state, serializes a RegistrationRequest into a POST body,
 * and passes the request, the shared client and a wrapper holding a RegistrationCallback to
 * W3.i_2. Any other kind calls p on m0.l_2.g of the fragment.
 */
package app.user;

import G2.m_2;

import S3.q_2;
import S3.r_2;
import S3.t_2;
import S3.u_2;
import S3.v_2;

import android.view.View;

import api.RegistrationCallback;

import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.material.timepicker.l_2;
import com.solrotro.base.ui.user.RegistrationFragment;

import dto.RegistrationRequest;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import model.Category;
import model.Gender;

import network.HttpClientHolder;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int kind;
    public final RegistrationFragment fragment;

    public RegistrationClickListener(RegistrationFragment registrationFragment, int i) {
        this.kind = i;
        this.fragment = registrationFragment;
    }

    @Override
    public final void onClick(View view) {
        RegistrationFragment registrationFragment = this.fragment;
        switch (this.kind) {
            case 0:
                l_2 selectedTime = registrationFragment.timePicker.z;
                // The hour is wrapped to 0..23 before being set as the hour of day.
                int hour = selectedTime.l % 24;
                int minute = selectedTime.m;
                // Calendar.getInstance starts at the current moment, so the stored millis carry
                // today's date and the current seconds and milliseconds; only hour and minute are
                // replaced.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                registrationFragment.viewModel.timeLiveData.f(Long.valueOf(calendar.getTimeInMillis()));
                // Called after the time is stored so the combined value uses the new time.
                registrationFragment.viewModel.updateDateTime();
                // Example: hour 13 and minute 5 display as 01:05 PM in an English locale; a raw
                // hour of 24 with minute 0 wraps to 0 and shows 12:00 AM.
                registrationFragment.timeText.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.getTime()));
                return;
            case 1:
                // Kinds 1 and 2 act identically, as do kinds 3 and 4.
                registrationFragment.datePicker.show(registrationFragment.getParentFragmentManager(), registrationFragment.datePicker.getTag());
                return;
            case 2:
                registrationFragment.datePicker.show(registrationFragment.getParentFragmentManager(), registrationFragment.datePicker.getTag());
                return;
            case 3:
                registrationFragment.timePicker.show(registrationFragment.getParentFragmentManager(), registrationFragment.timePicker.getTag());
                return;
            case 4:
                registrationFragment.timePicker.show(registrationFragment.getParentFragmentManager(), registrationFragment.timePicker.getTag());
                return;
            case 5:
                RegistrationViewModel registrationViewModel = registrationFragment.viewModel;
                // When validation fails nothing else happens here; no flags change and no request
                // is built.
                if (registrationViewModel.validateForm()) {
                    Boolean bool = Boolean.FALSE;
                    // The form and result are hidden and the loading flag raised before any
                    // request is built.
                    registrationViewModel.formVisible.f(bool);
                    registrationViewModel.loading.f(Boolean.TRUE);
                    registrationViewModel.resultVisible.f(bool);
                    // Each value is read with d() and cast; a holder of another type would throw
                    // ClassCastException.
                    String email = (String) registrationViewModel.email.d();
                    String password = (String) registrationViewModel.password.d();
                    String birthDate = (String) registrationViewModel.dateTimeLiveData.d();
                    String location = (String) registrationViewModel.location.d();
                    Gender gender = (Gender) registrationViewModel.gender.d();
                    Category category = (Category) registrationViewModel.category.d();
                    p2.b_2 details = new p2.b_2(7);
                    RegistrationRequest registrationRequest = new RegistrationRequest();
                    registrationRequest.email = email;
                    registrationRequest.password = password;
                    registrationRequest.birthDate = birthDate;
                    registrationRequest.location = location;
                    registrationRequest.gender = gender;
                    registrationRequest.category = category;
                    registrationRequest.details = details;
                    RegistrationCallback callback = new RegistrationCallback(registrationViewModel);
                    m_2 serializer = new m_2();
                    String json = serializer.e(registrationRequest);
                    // A media type that fails to parse stays null, and the body is then built
                    // without one.
                    q_2 mediaType = null;
                    try {
                        mediaType = V2.a_2.k("application/json; charset=utf-8");
                    } catch (IllegalArgumentException unused) {
                    }
                    Intrinsics.checkNotNullParameter(json, "$this$toRequestBody");
                    Charset charset = Charsets.UTF_8;
                    // Charset choice: if the parsed type names a charset, that charset encodes the
                    // serialized text. If it names none, "; charset=utf-8" is appended and the
                    // type reparsed, falling back to null on failure. Without a type, UTF-8 is
                    // used.
                    if (mediaType != null) {
                        Charset declaredCharset = mediaType.a(null);
                        if (declaredCharset == null) {
                            String withCharset = mediaType + "; charset=utf-8";
                            Intrinsics.checkNotNullParameter(withCharset, "$this$toMediaTypeOrNull");
                            q_2 parsedType = null;
                            try {
                                parsedType = V2.a_2.k(withCharset);
                            } catch (IllegalArgumentException unused) {
                            }
                            mediaType = parsedType;
                        } else {
                            charset = declaredCharset;
                        }
                    }
                    byte[] bytes = json.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                    T3.b_2.b(bytes.length, 0, bytes.length);
                    // The body carries the encoded bytes, the final media type and the byte count.
                    v_2 body = new v_2(bytes, mediaType, bytes.length);
                    t_2 builder = new t_2();
                    builder.d("https://api-dev.app.example/api/user/registration");
                    builder.c("POST", body);
                    u_2 request = builder.a();
                    // The request goes out through the shared client held in HttpClientHolder.
                    r_2 client = HttpClientHolder.client;
                    new W3.i_2(client, request).e(new R1_2(callback, 13, serializer));
                    return;
                }
                return;
            default:
                m0.l_2.g(registrationFragment).p();
                return;
        }
    }
}
