/*
 * On every click, hands the view to a_2.o, then calls n with action_signup_to_lang and null.
 */
package app.user;

import android.support.v4.media.session.a_2;
import android.view.View;

import com.solrotro.base.R;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        a_2.o(view).n(R.id.action_signup_to_lang, null);
    }
}
